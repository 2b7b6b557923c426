/*
 * Checks that the Koin setup the app loads can build every definition it registers. Each
 * definition is resolved with the two parameters a screen passes.
 */
package com.ixnotor.udimiapp

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {
    /**
     * Stops Koin so that the next test's application can start it again.
     */
    @After fun tearDown() = GlobalContext.stopKoin()

    /** App loads mainModule: each definition builds, with what a screen passes (itself, its saved state). */
    @Test fun everyDefinitionOfMainModuleResolves() {
        // Creating an activity brings up the application, which starts Koin.
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // Guards against a near-empty registry passing the loop trivially.
        assertTrue(definitions.size > 80)
        // Resolves each definition with an activity and a fresh SavedStateHandle; a definition
        // that fails to build throws and fails the test.
        for (d in definitions) koin.get<Any>(d.primaryType, d.qualifier) { parametersOf(activity, SavedStateHandle()) }
    }
}
