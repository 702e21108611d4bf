/*
 * Spring-managed resource service in which every method is a one-line pass-through to ResourceDao,
 * so all persistence rules and results come from that DAO.
 */
package com.calvatix.basic.rbac.service.impl;

import com.calvatix.basic.rbac.dao.ResourceDao;
import com.calvatix.basic.rbac.service.ResourceService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ResourceServiceImpl implements ResourceService{
	
	/**
	 * Injected by Spring into the field; this class has no constructor or setter that sets it.
	 */
	@Autowired
	private ResourceDao resourceDao;
	
	@Override
	public Long save(Map<String,Object> map) {
		return resourceDao.save(map);
	}

	/**
	 * The returned map is the DAO's result, passed back unchanged.
	 */
	@Override
	public Map<String, Object> update(Map<String,Object> map) {
		return resourceDao.update(map);
	}

	@Override
	public Long delete(Long id) {
		return resourceDao.delete(id);
	}

	@Override
	public Map<String,Object> findById(Long id) {
		return resourceDao.findById(id);
	}

	@Override
	public List<Map<String,Object>> list() {
		return resourceDao.list();
	}

}
