/*
 * Tests the three link DAOs with one pattern: each test makes two fresh owners, links two members
 * to the first owner and one to the second, then a shared helper checks the first owner's links in
 * order, deletes one by id and the rest by owner, and finds none left. The closing assert shows
 * that deleting by owner leaves the other owner's link alone.
 */
package com.calvatix.basic.rbac.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.calvatix.basic.example.BasicRbacExample;
import com.calvatix.basic.rbac.service.DeptService;
import com.calvatix.basic.rbac.service.RoleService;
import com.calvatix.basic.rbac.service.UserService;

import java.util.List;
import java.util.Map;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(BasicRbacExample.class)
class LinkDaoTest {

    @Autowired
    private UserService userService;
    @Autowired
    private DeptService deptService;
    @Autowired
    private RoleService roleService;
    @Autowired
    private UserDeptDao userDeptDao;
    @Autowired
    private RoleResourceDao roleResourceDao;
    @Autowired
    private UserRoleDao userRoleDao;

    @Test
    void usersArePutIntoDepartments() {
        // Owners are saved fresh each run because all test classes share one cached context and
        // database, so finding by these ids sees only links made here. Member ids 1 and 2 are
        // plain literals, not saved rows.
        Long deptId = deptService.save(Map.of("name", "linked"));
        Long otherDeptId = deptService.save(Map.of("name", "other"));
        userDeptDao.save(Map.of("user_id", 1L, "dept_id", deptId));
        userDeptDao.save(Map.of("user_id", 2L, "dept_id", deptId));
        // User 1 also sits in the other department, so the delete by department must not remove
        // this link.
        userDeptDao.save(Map.of("user_id", 1L, "dept_id", otherDeptId));

        assertListedThenRemoved(userDeptDao, "user_id", () -> userDeptDao.findByDeptId(deptId),
                () -> userDeptDao.deleteByDeptId(deptId));
        assertEquals(1, userDeptDao.findByDeptId(otherDeptId).size());
    }

    @Test
    void resourcesAreGrantedToRoles() {
        Long roleId = roleService.save(Map.of("name", "linked"));
        Long otherRoleId = roleService.save(Map.of("name", "other"));
        // batchSave returns the number of rows written, two here.
        assertEquals(2, roleResourceDao.batchSave(List.of(
                Map.of("role_id", roleId, "resource_id", 1L), Map.of("role_id", roleId, "resource_id", 2L))));
        roleResourceDao.save(Map.of("role_id", otherRoleId, "resource_id", 1L));

        assertListedThenRemoved(roleResourceDao, "resource_id", () -> roleResourceDao.findByRoleId(roleId),
                () -> roleResourceDao.deleteByRoleId(roleId));
        assertEquals(1, roleResourceDao.findByRoleId(otherRoleId).size());
    }

    @Test
    void rolesAreGivenToUsers() {
        Long userId = userService.save(Map.of("name", "linked"));
        Long otherUserId = userService.save(Map.of("name", "other"));
        assertEquals(2, userRoleDao.batchSave(List.of(
                Map.of("user_id", userId, "role_id", 1L), Map.of("user_id", userId, "role_id", 2L))));
        userRoleDao.save(Map.of("user_id", otherUserId, "role_id", 1L));

        assertListedThenRemoved(userRoleDao, "role_id", () -> userRoleDao.findByUserId(userId),
                () -> userRoleDao.deleteByUserId(userId));
        assertEquals(1, userRoleDao.findByUserId(otherUserId).size());
    }

    /**
     * The owner's links name members 1 and 2 in that order; one is deleted by id, the rest by owner.
     */
    private static void assertListedThenRemoved(BaseDao dao, String memberKey,
            Supplier<List<Map<String, Object>>> findByOwner, IntSupplier deleteByOwner) {
        List<Map<String, Object>> links = findByOwner.get();
        // Members must come back in insertion order and as Long values, since List.equals treats
        // 1L and an Integer 1 as unequal.
        assertEquals(List.of(1L, 2L), links.stream().map(link -> link.get(memberKey)).toList());
        // Removing one link by id leaves exactly one, which is why the delete by owner must report
        // 1.
        dao.delete((Long) links.get(0).get("id"));
        assertEquals(1, deleteByOwner.getAsInt());
        assertEquals(List.of(), findByOwner.get());
    }
}
