/*
 * Boots the Spring application context with auto-configuration from this package and enables
 * annotation-driven caching for its beans.
 */
package com.ai.bss.business.spec;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

@SpringBootApplication
@EnableCaching
public class BusinessSpecApplication {

    public static void main(String[] args) {
        SpringApplication.run(BusinessSpecApplication.class, args);
    }
}
