/*
 * Runs the library end to end against an in-memory database: the two bean methods build the
 * DataSource, run the schema script on it and wrap it in the template the scanned library code
 * takes, and main then starts the context and calls each job in turn. Four services go through
 * save, find, update, delete and list, and the ids each one leaves behind feed the three link
 * DAOs, which are then filled and emptied by link id and by owner. Every result is printed rather
 * than checked; the test classes use this same class as their Spring configuration.
 */
package com.calvatix.basic.example;

import com.calvatix.basic.rbac.dao.RoleResourceDao;
import com.calvatix.basic.rbac.dao.UserDeptDao;
import com.calvatix.basic.rbac.dao.UserRoleDao;
import com.calvatix.basic.rbac.service.BaseService;
import com.calvatix.basic.rbac.service.DeptService;
import com.calvatix.basic.rbac.service.ResourceService;
import com.calvatix.basic.rbac.service.RoleService;
import com.calvatix.basic.rbac.service.UserService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * Does a caller's part of starting basic-rbac: scans the library, hands it a NamedParameterJdbcTemplate
 * over an H2 in-memory database in MySQL mode that runs basic-rbac-schema.sql, and goes through every job.
 */
@Configuration
@ComponentScan("com.calvatix.basic.rbac")
public class BasicRbacExample {

    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory H2 database alive after its last connection
     * closes. DriverManagerDataSource opens a fresh connection on every call, so without it the
     * tables made by the script would be gone before the next query.
     */
    @Bean
    public DataSource dataSource() {
        DriverManagerDataSource dataSource = new DriverManagerDataSource(
                "jdbc:h2:mem:basic-rbac;MODE=MySQL;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1");
        // The script runs once, while the bean is built, so any bean that takes this DataSource
        // already sees the tables.
        new ResourceDatabasePopulator(new ClassPathResource("basic-rbac-schema.sql")).execute(dataSource);
        return dataSource;
    }

    /**
     * Taking the DataSource as a parameter makes the template use the same database the script
     * populated.
     */
    @Bean
    public NamedParameterJdbcTemplate namedParameterJdbcTemplate(DataSource dataSource) {
        return new NamedParameterJdbcTemplate(dataSource);
    }

    public static void main(String[] args) {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(BasicRbacExample.class)) {
            // LinkedHashMap keeps insertion order, so the output runs user, dept, role, resource.
            Map<String, BaseService> services = new LinkedHashMap<>();
            services.put("user", context.getBean(UserService.class));
            services.put("dept", context.getBean(DeptService.class));
            services.put("role", context.getBean(RoleService.class));
            services.put("resource", context.getBean(ResourceService.class));
            // For each service name, this holds the ids of the first and second rows, which
            // survive the loop; index 0 is the renamed row.
            Map<String, List<Long>> keptIds = new LinkedHashMap<>();
            for (Map.Entry<String, BaseService> entry : services.entrySet()) {
                String name = entry.getKey();
                BaseService service = entry.getValue();
                // Each of the four services is given only a name, so one loop body serves all of
                // them.
                Long first = service.save(Map.of("name", name + "-a"));
                Long second = service.save(Map.of("name", name + "-b"));
                Long third = service.save(Map.of("name", name + "-c"));
                System.out.println(name + " save -> " + first + ", " + second + ", " + third);
                System.out.println(name + " findById(" + first + ") -> " + service.findById(first));
                System.out.println(name + " update -> " + service.update(Map.of("id", first, "name", name + "-renamed")));
                System.out.println(name + " findById(" + first + ") -> " + service.findById(first));
                // Only the third row is deleted, so the list printed next should hold the renamed
                // first row and the second.
                System.out.println(name + " delete(" + third + ") -> " + service.delete(third));
                System.out.println(name + " list -> " + service.list());
                keptIds.put(name, List.of(first, second));
            }
            // A name not put in the loop would give null here and fail at the first get.
            List<Long> userIds = keptIds.get("user");
            List<Long> deptIds = keptIds.get("dept");
            List<Long> roleIds = keptIds.get("role");
            List<Long> resourceIds = keptIds.get("resource");

            UserDeptDao userDeptDao = context.getBean(UserDeptDao.class);
            // Both users go into the first department. One link is removed by its id and the other
            // by department, so the last find should print an empty list.
            Long userDeptId = userDeptDao.save(Map.of("user_id", userIds.get(0), "dept_id", deptIds.get(0)));
            System.out.println("user.dept save -> " + userDeptId + ", "
                    + userDeptDao.save(Map.of("user_id", userIds.get(1), "dept_id", deptIds.get(0))));
            System.out.println("user.dept findByDeptId(" + deptIds.get(0) + ") -> " + userDeptDao.findByDeptId(deptIds.get(0)));
            System.out.println("user.dept delete(" + userDeptId + ") -> " + userDeptDao.delete(userDeptId));
            System.out.println("user.dept deleteByDeptId(" + deptIds.get(0) + ") -> " + userDeptDao.deleteByDeptId(deptIds.get(0)));
            System.out.println("user.dept findByDeptId(" + deptIds.get(0) + ") -> " + userDeptDao.findByDeptId(deptIds.get(0)));

            RoleResourceDao roleResourceDao = context.getBean(RoleResourceDao.class);
            System.out.println("role.resource batchSave -> " + roleResourceDao.batchSave(List.of(
                    Map.of("role_id", roleIds.get(0), "resource_id", resourceIds.get(0)),
                    Map.of("role_id", roleIds.get(0), "resource_id", resourceIds.get(1)))));
            System.out.println("role.resource save -> " + roleResourceDao.save(Map.of("role_id", roleIds.get(1), "resource_id", resourceIds.get(0))));
            // grants is kept so that the id of a real link can be passed to delete; the cast needs
            // the id column to come back as a Long.
            List<Map<String, Object>> grants = roleResourceDao.findByRoleId(roleIds.get(0));
            System.out.println("role.resource findByRoleId(" + roleIds.get(0) + ") -> " + grants);
            System.out.println("role.resource delete -> " + roleResourceDao.delete((Long) grants.get(0).get("id")));
            System.out.println("role.resource deleteByRoleId(" + roleIds.get(0) + ") -> " + roleResourceDao.deleteByRoleId(roleIds.get(0)));
            System.out.println("role.resource findByRoleId(" + roleIds.get(0) + ") -> " + roleResourceDao.findByRoleId(roleIds.get(0)));
            // The second role's grant is untouched by the deletes above, which were keyed by the
            // first role, so this find still shows it.
            System.out.println("role.resource findByRoleId(" + roleIds.get(1) + ") -> " + roleResourceDao.findByRoleId(roleIds.get(1)));

            // Same pattern for user roles: the first user gets both roles and the second user gets
            // one, and only the first user's links are deleted.
            UserRoleDao userRoleDao = context.getBean(UserRoleDao.class);
            System.out.println("user.role batchSave -> " + userRoleDao.batchSave(List.of(
                    Map.of("user_id", userIds.get(0), "role_id", roleIds.get(0)),
                    Map.of("user_id", userIds.get(0), "role_id", roleIds.get(1)))));
            System.out.println("user.role save -> " + userRoleDao.save(Map.of("user_id", userIds.get(1), "role_id", roleIds.get(0))));
            List<Map<String, Object>> roles = userRoleDao.findByUserId(userIds.get(0));
            System.out.println("user.role findByUserId(" + userIds.get(0) + ") -> " + roles);
            System.out.println("user.role delete -> " + userRoleDao.delete((Long) roles.get(0).get("id")));
            System.out.println("user.role deleteByUserId(" + userIds.get(0) + ") -> " + userRoleDao.deleteByUserId(userIds.get(0)));
            System.out.println("user.role findByUserId(" + userIds.get(0) + ") -> " + userRoleDao.findByUserId(userIds.get(0)));
            System.out.println("user.role findByUserId(" + userIds.get(1) + ") -> " + userRoleDao.findByUserId(userIds.get(1)));
        }
    }
}
