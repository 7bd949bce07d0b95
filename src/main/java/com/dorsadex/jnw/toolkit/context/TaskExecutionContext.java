package com.dorsadex.jnw.toolkit.context;

import com.dorsadex.spa.jnative.worker.core.api.context.DigitalWorkerInfo;

import java.util.Optional;

/**
 * Read-only view of the current task's context; implementations resolve values per call, not once
 * at construction.
 */
public interface TaskExecutionContext {

    /**
     * @return business process execution id
     */
    String getBpExecutionUuid();

    /**
     * @return digital worker configuration serialized as JSON string
     */
    String getDigitalWorkerConfigurationJson();

    /**
     * @return {@link DigitalWorkerInfo} if it is available in the task context.
     */
    Optional<DigitalWorkerInfo> getDigitalWorkerInfo();

    /**
     * @return required {@link DigitalWorkerInfo}
     * @throws IllegalStateException if DigitalWorkerInfo is not available in the context {@link #getDigitalWorkerInfo()}
     */
    DigitalWorkerInfo getRequiredDigitalWorkerInfo();

    /**
     * @return id of current {@link com.dorsadex.spa.jnative.worker.core.api.context.InstanceConfiguration}
     */
    Optional<Long> getVariationId();
}
