/*
 * Loads every entry of basic-rbac.properties from the classpath into the static sqlMap when the
 * class is first loaded. It then exposes that same map as the Spring bean named sqlMap, which the
 * DAO classes autowire to find their SQL text. The static block runs init once, and a file that
 * cannot be read ends the process.
 */
package com.calvatix.basic.rbac.config;

import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;

@Configuration
public class BasicRbacProperties {
    private static Logger logger = LoggerFactory.getLogger(BasicRbacProperties.class);
    /**
     * Keys are statement names such as those in SqlConstant and values are SQL text. The static
     * block, init and the bean method all share this one instance.
     */
    public static Map<String, String> sqlMap = Maps.newHashMap();

    static {
        try {
            // Failures other than IOException are only logged, and class loading goes on with
            // whatever sqlMap then holds.
            init();
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(e.getMessage(), e);
        }
    }

    public static void init() throws Exception {
        Properties properties = new Properties();
        try (InputStream in = new ClassPathResource("basic-rbac.properties", BasicRbacProperties.class.getClassLoader()).getInputStream()) {
            properties.load(in);
            logger.info("加载配置文件basic-rbac.properties");
            // The map is cleared only after the file has loaded, so a repeat call replaces the old
            // entries instead of merging with them.
            sqlMap.clear();
            for (String key : properties.stringPropertyNames()) {
                String value = properties.getProperty(key);
                sqlMap.put(key, value);
                logger.info("读取配置key:{},value:{}", key, value);
            }
            logger.info("配置文件basic-rbac.properties参数加载完毕");
        } catch (IOException e) {
            e.printStackTrace();
            logger.info("basic-rbac.properties配置文件不存在");
            System.out.println("basic-rbac.properties配置文件不存在");
            System.err.println("basic-rbac.properties配置文件不存在");
            logger.error(e.getMessage(), e);
            // A missing or unreadable properties file stops the JVM with status 1.
            System.exit(1);
        }
    }

    @Bean(name = "sqlMap")
    public Map<String, String> sqlMap() {
        // Returns the static instance itself, so a later init call changes what this bean holds.
        return sqlMap;
    }

}
