// Stand-in for the worker core's API: this library only passes it on.
package com.dorsadex.spa.jnative.worker.core.api.context;

public class DigitalWorkerInfo {
}
