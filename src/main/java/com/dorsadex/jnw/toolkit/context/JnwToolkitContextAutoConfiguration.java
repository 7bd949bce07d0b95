/*
 * Registers the production TaskExecutionContext bean, built on the ITaskContextHolder bean from
 * the application context, and component-scans this package.
 */
package com.dorsadex.jnw.toolkit.context;

import com.dorsadex.spa.jnative.worker.core.processor.ITaskContextHolder;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;

/**
 * Auto-configuration class for beans required to work with TaskContext in the production environment
 */
@AutoConfiguration
@ComponentScan
public class JnwToolkitContextAutoConfiguration {
    /**
     * The bean is created only when no other TaskExecutionContext bean exists, so an application
     * can supply its own.
     */
    @Bean
    @ConditionalOnMissingBean
    public TaskExecutionContext taskExecutionContext(ITaskContextHolder taskContextHolder) {
        return new ProductionTaskExecutionContext(taskContextHolder);
    }
}
