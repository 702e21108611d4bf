/*
 * Spring-managed role service that delegates save, update, delete, lookup and listing directly to
 * RoleDao and adds no checks or conversions of its own.
 */
package com.calvatix.basic.rbac.service.impl;

import com.calvatix.basic.rbac.dao.RoleDao;
import com.calvatix.basic.rbac.service.RoleService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RoleServiceImpl implements RoleService{
	
	/**
	 * Filled only by Spring field injection, so the class is usable only as a container-managed
	 * bean.
	 */
	@Autowired
	private RoleDao roleDao;
	
	@Override
	public Long save(Map<String,Object> map) {
		return roleDao.save(map);
	}

	@Override
	public Map<String, Object> update(Map<String,Object> map) {
		return roleDao.update(map);
	}

	@Override
	public Long delete(Long id) {
		return roleDao.delete(id);
	}

	@Override
	public Map<String,Object> findById(Long id) {
		return roleDao.findById(id);
	}

	@Override
	public List<Map<String,Object>> list() {
		return roleDao.list();
	}

}
