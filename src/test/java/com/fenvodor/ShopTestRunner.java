package com.fenvodor;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import shopserver.ShopServer;

/**
 * Robolectric's runner with one shop server for the whole run: the server classes and this
 * holder are loaded once, outside the sandboxes, so tests in every sandbox reach the same server.
 */
public class ShopTestRunner extends RobolectricTestRunner {

    public static ShopServer sServer;

    public ShopTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("shopserver")
                .doNotAcquireClass(ShopTestRunner.class)
                .build();
    }
}
