/*
 * Checks that the auto-configuration supplies a ProductionTaskExecutionContext, that an
 * application's own TaskExecutionContext bean takes its place, and that missing task data gives
 * empty values. The ITaskContextHolder bean reads the shared `current` reference, so a test picks
 * the running task by setting that reference while the context is open.
 */
package com.dorsadex.jnw.toolkit.context;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.Mockito.mock;

import com.dorsadex.spa.jnative.worker.core.api.TaskInputContext;
import com.dorsadex.spa.jnative.worker.core.api.context.DigitalWorkerInfo;
import com.dorsadex.spa.jnative.worker.core.api.context.InstanceConfiguration;
import com.dorsadex.spa.jnative.worker.core.processor.ITaskContextHolder;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class TaskExecutionContextTest {

    /** Reaches the auto-configuration through its imports file, as an application does. */
    @EnableAutoConfiguration
    static class App {
    }

    /**
     * Shared by the holder bean and the test code; it starts as null, and JUnit makes a new test
     * instance per method by default, so each test starts without a task.
     */
    private final AtomicReference<TaskInputContext> current = new AtomicReference<>();

    /**
     * The holder is the method reference current::get, so each call on it returns whatever
     * `current` holds at that moment.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withUserConfiguration(App.class)
            .withBean(ITaskContextHolder.class, () -> current::get);

    @Test
    void autoConfiguredBeanReadsTheHolderOnEveryCall() {
        // The runner builds a fresh application context, passes it to the lambda and closes it
        // afterwards.
        runner.run(context -> {
            TaskExecutionContext taskContext = context.getBean(TaskExecutionContext.class);
            assertThat(taskContext).isInstanceOf(ProductionTaskExecutionContext.class);

            DigitalWorkerInfo info = new DigitalWorkerInfo();
            // The task is set only after the bean exists, so the assertions pass only if the bean
            // asks the holder on each call rather than when it is built.
            current.set(new TaskInputContext("bp-1", new InstanceConfiguration(7L, "{\"a\":1}"), info));
            assertThat(taskContext.getBpExecutionUuid()).isEqualTo("bp-1");
            assertThat(taskContext.getDigitalWorkerConfigurationJson()).isEqualTo("{\"a\":1}");
            assertThat(taskContext.getDigitalWorkerInfo()).containsSame(info);
            assertThat(taskContext.getRequiredDigitalWorkerInfo()).isSameAs(info);
            // The variation id comes from the configuration id (7L here), and the JSON comes from
            // the configuration's JSON data.
            assertThat(taskContext.getVariationId()).contains(7L);

            // New values with the same info object: the bean must now report bp-2, {} and 8L.
            current.set(new TaskInputContext("bp-2", new InstanceConfiguration(8L, "{}"), info));
            assertThat(taskContext.getBpExecutionUuid()).isEqualTo("bp-2");
            assertThat(taskContext.getDigitalWorkerConfigurationJson()).isEqualTo("{}");
            assertThat(taskContext.getVariationId()).contains(8L);
        });
    }

    @Test
    void applicationBeanReplacesAutoConfiguredOne() {
        TaskExecutionContext own = mock(TaskExecutionContext.class);
        // withBean returns a new runner and leaves the field unchanged, so other tests keep the
        // plain setup; getBean succeeding with the mock shows the auto-configured bean was not
        // also registered.
        runner.withBean(TaskExecutionContext.class, () -> own)
                .run(context -> assertThat(context.getBean(TaskExecutionContext.class)).isSameAs(own));
    }

    @Test
    void missingContextOrLinksGiveEmptyValues() {
        // No context; no instance configuration; an instance configuration with null values.
        for (TaskInputContext input : Arrays.asList(null, new TaskInputContext(null, null, null),
                new TaskInputContext(null, new InstanceConfiguration(null, null), null))) {
            // Built without Spring: the lambda stands in for ITaskContextHolder, which has a
            // single method.
            TaskExecutionContext taskContext = new ProductionTaskExecutionContext(() -> input);
            assertThat(taskContext.getBpExecutionUuid()).isEmpty();
            assertThat(taskContext.getDigitalWorkerConfigurationJson()).isEmpty();
            assertThat(taskContext.getDigitalWorkerInfo()).isEmpty();
            assertThat(taskContext.getVariationId()).isEmpty();
            // The required variant throws instead of returning empty, for each of the three
            // inputs.
            assertThatThrownBy(taskContext::getRequiredDigitalWorkerInfo)
                    .isInstanceOf(IllegalStateException.class)
                    .hasMessage("DigitalWorkerInfo is not available in the task context.");
        }
    }
}
