/*
 * Changes one flag on each test's sandbox environment through reflection, then hands over to
 * Robolectric's own per-test setup.
 */
package br.com.jalrelix.imoveis

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host, with the part of the host that it leaves out by default: the
 * content providers that the manifest declares (Firebase's own start among them) are installed
 * before the Application is created, as Android does.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is looked up by name at run time, so a Robolectric version without it fails
        // here with NoSuchMethodException rather than at compile time.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // The flag is set before super.beforeTest runs so that it applies to this test's setup.
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
