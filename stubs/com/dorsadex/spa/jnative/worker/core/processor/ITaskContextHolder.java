// Stand-in for the worker core's API: the worker application hands in the implementation.
package com.dorsadex.spa.jnative.worker.core.processor;

import com.dorsadex.spa.jnative.worker.core.api.TaskInputContext;

public interface ITaskContextHolder {

    /**
     * @return context of the current task, or null when there is none
     */
    TaskInputContext getContext();
}
