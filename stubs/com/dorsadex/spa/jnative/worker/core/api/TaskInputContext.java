// Stand-in for the worker core's API.
package com.dorsadex.spa.jnative.worker.core.api;

import com.dorsadex.spa.jnative.worker.core.api.context.DigitalWorkerInfo;
import com.dorsadex.spa.jnative.worker.core.api.context.InstanceConfiguration;

public class TaskInputContext {

    private final String bpExecutionUuid;
    private final InstanceConfiguration instanceConfiguration;
    private final DigitalWorkerInfo dwInfo;

    public TaskInputContext(String bpExecutionUuid, InstanceConfiguration instanceConfiguration, DigitalWorkerInfo dwInfo) {
        this.bpExecutionUuid = bpExecutionUuid;
        this.instanceConfiguration = instanceConfiguration;
        this.dwInfo = dwInfo;
    }

    public String getBpExecutionUuid() {
        return bpExecutionUuid;
    }

    public InstanceConfiguration getInstanceConfiguration() {
        return instanceConfiguration;
    }

    public DigitalWorkerInfo getDwInfo() {
        return dwInfo;
    }
}
