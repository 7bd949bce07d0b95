// Stand-in for the worker core's API.
package com.dorsadex.spa.jnative.worker.core.api.context;

public class InstanceConfiguration {

    private final Long configurationId;
    private final String configurationJsonData;

    public InstanceConfiguration(Long configurationId, String configurationJsonData) {
        this.configurationId = configurationId;
        this.configurationJsonData = configurationJsonData;
    }

    public Long getConfigurationId() {
        return configurationId;
    }

    public String getConfigurationJsonData() {
        return configurationJsonData;
    }
}
