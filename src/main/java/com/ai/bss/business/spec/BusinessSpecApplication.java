package com.ai.bss.business.spec;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class BusinessSpecApplication {

    public static void main(String[] args) {
        SpringApplication.run(BusinessSpecApplication.class, args);
    }
}
