/*
 * Spring-managed department service that hands each CRUD call, with its arguments unchanged,
 * straight to the injected DeptDao and returns whatever the DAO returns.
 */
package com.calvatix.basic.rbac.service.impl;

import com.calvatix.basic.rbac.dao.DeptDao;
import com.calvatix.basic.rbac.service.DeptService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeptServiceImpl implements DeptService{

	/**
	 * Set only by Spring field injection, so an instance built with new has a null DAO and any
	 * method call fails.
	 */
	@Autowired
	private DeptDao deptDao;
	
	@Override
	public Long save(Map<String,Object> map) {
		return deptDao.save(map);
	}

	@Override
	public Map<String, Object> update(Map<String,Object> map) {
		return deptDao.update(map);
	}

	@Override
	public Long delete(Long id) {
		return deptDao.delete(id);
	}

	@Override
	public Map<String,Object> findById(Long id) {
		return deptDao.findById(id);
	}

	@Override
	public List<Map<String,Object>> list() {
		return deptDao.list();
	}

}
