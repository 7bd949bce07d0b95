/*
 * Reads task data from the ITaskContextHolder on every call instead of caching it, so results
 * follow whatever context the holder returns at that moment. Each lookup wraps getContext() in
 * Optional, so a null context or a null value along the chain gives an empty string or empty
 * Optional rather than an exception.
 */
package com.dorsadex.jnw.toolkit.context;

import com.dorsadex.spa.jnative.worker.core.api.TaskInputContext;
import com.dorsadex.spa.jnative.worker.core.api.context.DigitalWorkerInfo;
import com.dorsadex.spa.jnative.worker.core.api.context.InstanceConfiguration;
import com.dorsadex.spa.jnative.worker.core.processor.ITaskContextHolder;

import java.util.Optional;

public class ProductionTaskExecutionContext implements TaskExecutionContext {

    private final ITaskContextHolder taskContextHolder;

    public ProductionTaskExecutionContext(ITaskContextHolder taskContextHolder) {
        this.taskContextHolder = taskContextHolder;
    }

    @Override
    public String getBpExecutionUuid() {
        // Gives "" when there is no context or its execution UUID is null.
        return Optional.ofNullable(taskContextHolder.getContext())
                .map(TaskInputContext::getBpExecutionUuid)
                .orElse("");
    }

    @Override
    public String getDigitalWorkerConfigurationJson() {
        // Either a null instance configuration or null JSON data ends the chain and yields "".
        return Optional.ofNullable(taskContextHolder.getContext())
                .map(TaskInputContext::getInstanceConfiguration)
                .map(InstanceConfiguration::getConfigurationJsonData)
                .orElse("");
    }

    @Override
    public Optional<DigitalWorkerInfo> getDigitalWorkerInfo() {
        return Optional.ofNullable(taskContextHolder.getContext())
                .map(TaskInputContext::getDwInfo);
    }

    @Override
    public DigitalWorkerInfo getRequiredDigitalWorkerInfo() {
        // Builds on getDigitalWorkerInfo, so absence for any reason becomes an
        // IllegalStateException.
        return getDigitalWorkerInfo().orElseThrow(() -> new IllegalStateException("DigitalWorkerInfo is not available in the task context."));
    }

    @Override
    public Optional<Long> getVariationId() {
        // The configuration id is what is reported as the variation id.
        return Optional.ofNullable(taskContextHolder.getContext())
                .map(TaskInputContext::getInstanceConfiguration)
                .map(InstanceConfiguration::getConfigurationId);
    }
}
