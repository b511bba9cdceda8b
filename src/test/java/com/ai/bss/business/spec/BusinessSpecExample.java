/*
 * Starts the application, saves one specification built from the command-line arguments and one
 * characteristic use pointing at it, then prints the results of three repository lookups before
 * closing the context. A small end-to-end demonstration of the repositories.
 */
package com.ai.bss.business.spec;

import com.ai.bss.business.spec.model.BusinessSpec;
import com.ai.bss.business.spec.model.BusinessSpecCharacteristicUse;
import com.ai.bss.business.spec.repository.BusinessSpecCharacteristicUseRepository;
import com.ai.bss.business.spec.repository.BusinessSpecRepository;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

// Example: see README.md
public class BusinessSpecExample {

    public static void main(String[] args) {
        ConfigurableApplicationContext context = SpringApplication.run(BusinessSpecApplication.class);
        BusinessSpecRepository specs = context.getBean(BusinessSpecRepository.class);
        BusinessSpecCharacteristicUseRepository uses = context.getBean(BusinessSpecCharacteristicUseRepository.class);
        BusinessSpec spec = new BusinessSpec();
        // At least two arguments are required; with fewer, the array access throws.
        spec.setSpecCode(args[0]);
        spec.setSpecName(args[1]);
        // Keep the instance save returns, since it carries the generated id used for the link and
        // the lookups below.
        spec = specs.save(spec);
        BusinessSpecCharacteristicUse use = new BusinessSpecCharacteristicUse();
        use.setBusinessSpec(spec);
        use.setCharSpecId(1L);
        uses.save(use);
        System.out.println("findBySpecCode: " + specs.findBySpecCode(args[0]).getSpecName());
        System.out.println("findSpecNameById: " + specs.findSpecNameById(spec.getSpecId()));
        // get(0) relies on the use saved above being found for this spec.
        System.out.println("use: charSpecId " + uses.findByBusinessSpec_SpecId(spec.getSpecId()).get(0).getCharSpecId());
        context.close();
    }
}
