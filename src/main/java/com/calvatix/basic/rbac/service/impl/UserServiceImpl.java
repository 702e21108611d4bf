/*
 * Spring-managed user service that forwards each CRUD call unchanged to UserDao, so callers see
 * exactly the DAO's results and exceptions.
 */
package com.calvatix.basic.rbac.service.impl;

import com.calvatix.basic.rbac.dao.UserDao;
import com.calvatix.basic.rbac.service.UserService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements UserService {

	/**
	 * Injected by Spring into the field; outside the container it stays null and every method
	 * would fail.
	 */
	@Autowired
	private UserDao userDao;
	
	@Override
	public Long save(Map<String,Object> map) {
		return userDao.save(map);
	}

	@Override
	public Map<String,Object> update(Map<String,Object> map) {
		return userDao.update(map);
	}

	@Override
	public Long delete(Long id) {
		return userDao.delete(id);
	}

	@Override
	public Map<String,Object> findById(Long id) {
		return userDao.findById(id);
	}

	@Override
	public List<Map<String,Object>> list() {
		return userDao.list();
	}

}
