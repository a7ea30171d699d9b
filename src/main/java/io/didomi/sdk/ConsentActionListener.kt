/*
 * Listener contract with two no-argument callbacks: one primary action and one secondary action.
 */
package io.didomi.sdk

interface ConsentActionListener {
    fun onPrimaryAction()
    fun onSecondaryAction()
}
