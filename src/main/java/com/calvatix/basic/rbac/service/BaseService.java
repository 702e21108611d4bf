/*
 * Generic CRUD contract in which records travel as key-value maps and are addressed by Long
 * identifiers.
 */
package com.calvatix.basic.rbac.service;

import java.util.List;
import java.util.Map;

public interface BaseService {
	
	Long save(Map<String,Object> map);
	
	Map<String, Object> update(Map<String,Object> map);
	
	Long delete(Long id);
	
	Map<String,Object> findById(Long id);
	
	List<Map<String,Object>> list();
}
