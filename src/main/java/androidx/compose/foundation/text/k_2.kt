/*
 * Routes emissions from a flow to one of several handlers picked by kind, casting target and arg
 * to the types that handler needs. Kind 0 folds a link's interactions into a bit mask, kind 1
 * drives ripple state from press, hover, focus and drag interactions, kind 2 turns back-gesture
 * progress into a pane offset, and any other kind forwards a constraints value with a WorkSpec.
 * The fields are fixed per instance, so a wrong kind for the given target or arg fails with a
 * ClassCastException on the first emit.
 */
package androidx.compose.foundation.text

import androidx.collection.i0_2
import androidx.compose.animation.core.m2_2
import androidx.compose.animation.core.z_2
import androidx.compose.material3.adaptive.layout.h0_2
import androidx.compose.material3.adaptive.layout.n2
import backhandling.BackEvent
import interaction.DragCancel
import interaction.DragStart
import interaction.DragStop
import interaction.Focus
import interaction.HoverEnter
import interaction.HoverExit
import interaction.Interaction
import interaction.Press
import interaction.PressCancel
import interaction.PressInteraction
import interaction.Release
import interaction.Unfocus
import kotlinx.coroutines.a0_2
import kotlinx.coroutines.d0_2
import kotlinx.coroutines.flow.FlowCollector
import work.WorkSpec

class k_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : FlowCollector<Any?> {
    /**
     * Each branch ends in Unit or a call, so emit never suspends of its own and returns once the
     * value has been handled.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val interaction = value as Interaction
                val linkStateObserver = arg as l_2
                val linkInteractions = target as i0_2

                // Start interactions are handed to g as they are, while each end interaction
                // passes k the start it refers to (enter, focus or press), so start and end are
                // matched by reference.
                when (interaction) {
                    is HoverEnter, is Focus, is Press -> {
                        linkInteractions.g(interaction)
                    }
                    is HoverExit -> {
                        linkInteractions.k(interaction.enter)
                    }
                    is Unfocus -> {
                        linkInteractions.k(interaction.focus)
                    }
                    is Release -> {
                        linkInteractions.k(interaction.press)
                    }
                    is PressCancel -> {
                        linkInteractions.k(interaction.press)
                    }
                }
                // The mask is rebuilt from scratch over every retained interaction on each emit,
                // so it tracks whatever the collection holds after this update.
                var state = 0
                val size = linkInteractions.b
                val array = linkInteractions.a
                // The collection is read through a as the backing array and b as the element
                // count, so only the first b slots are visited.
                for (i in 0 until size) {
                    val linkInteraction = array[i] as Interaction
                    if (linkInteraction is HoverEnter) {
                        // Bits are Focus 1, HoverEnter 2 and Press 4; for example a hovered and
                        // pressed link gives 2 or 4 = 6.
                        state = state or 2
                    } else if (linkInteraction is Focus) {
                        state = state or 1
                    } else if (linkInteraction is Press) {
                        state = state or 4
                    }
                }
                // The full mask is passed on after every emission, even when it equals the
                // previous one.
                linkStateObserver.b.h(state)
                Unit
            }
            // Press interactions bypass the delegate; every other type goes through a lazily
            // created delegate that keeps its own list of active interactions.
            1 -> {
                val interaction = value as Interaction
                val firstPaneCount = target as androidx.compose.material.ripple.i_2
                if (interaction is PressInteraction) {
                    val newInteraction = interaction as PressInteraction
                    // When C is true the press goes straight to I0, otherwise it is handed to F.g.
                    if (firstPaneCount.C) {
                        firstPaneCount.I0(newInteraction)
                    } else {
                        firstPaneCount.F.g(newInteraction)
                    }
                } else {
                    val coroutineScope2 = arg as a0_2
                    // The delegate is built from r and x on first use, i_2.m is called on the
                    // node, and the instance is stored in y so later emissions reuse it.
                    var delegateRipple = firstPaneCount.y
                    if (delegateRipple == null) {
                        delegateRipple = androidx.compose.material.ripple.l_2(firstPaneCount.r, firstPaneCount.x)
                        androidx.compose.ui.node.i_2.m(firstPaneCount)
                        firstPaneCount.y = delegateRipple
                    }
                    // The list acts like a stack: starts are appended and ends remove their
                    // matching start, so its last element is the newest interaction still active.
                    val interactions = delegateRipple.d
                    if (interaction is HoverEnter) {
                        interactions.add(interaction)
                    } else if (interaction is HoverExit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is Focus) {
                        interactions.add(interaction)
                    } else if (interaction is Unfocus) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragStart) {
                        interactions.add(interaction)
                    } else if (interaction is DragStop) {
                        interactions.remove(interaction.start)
                    } else if (interaction is DragCancel) {
                        interactions.remove(interaction.start)
                    } else {
                        // Types other than hover, focus and drag leave the list and e untouched
                        // and end this emission.
                        return
                    }
                    // The newest active interaction decides what is shown; null means nothing is
                    // active.
                    val inputOptions = interactions.lastOrNull() as Interaction?
                    if (delegateRipple.e != inputOptions) {
                        val state = delegateRipple
                        if (inputOptions != null) {
                            delegateRipple.b.invoke()
                            val pressed = inputOptions is HoverEnter
                            // Alpha depends on the newest interaction: 0.08 for hover, 0.1 for
                            // focus, 0.16 for drag start, 0 otherwise.
                            val alpha = if (pressed) {
                                0.08f
                            } else if (inputOptions is Focus) {
                                0.1f
                            } else if (inputOptions is DragStart) {
                                0.16f
                            } else {
                                0f
                            }
                            // Hover uses g_2.a, while focus and drag start use m2_2 built from 45,
                            // 0 and z_2.c.
                            val enter = if (pressed) {
                                androidx.compose.material.ripple.g_2.a
                            } else if (inputOptions is Focus) {
                                m2_2(45, 0, z_2.c)
                            } else if (inputOptions is DragStart) {
                                m2_2(45, 0, z_2.c)
                            } else {
                                androidx.compose.material.ripple.g_2.a
                            }
                            // The j_2 block with the chosen alpha and spec is passed with the
                            // scope to d0_2.B, after b has been invoked.
                            d0_2.B(
                                coroutineScope2,
                                null,
                                null,
                                androidx.compose.material.ripple.j_2(state, alpha, enter, null),
                                3,
                            )
                        } else {
                            // With nothing active, the spec comes from the interaction that was
                            // shown before: drag start uses m2_2 built from 150, 0 and z_2.c,
                            // every other type uses g_2.a.
                            val previousInteraction = delegateRipple.e
                            val spec = if (previousInteraction is HoverEnter) {
                                androidx.compose.material.ripple.g_2.a
                            } else if (previousInteraction is Focus) {
                                androidx.compose.material.ripple.g_2.a
                            } else if (previousInteraction is DragStart) {
                                m2_2(150, 0, z_2.c)
                            } else {
                                androidx.compose.material.ripple.g_2.a
                            }
                            d0_2.B(
                                coroutineScope2,
                                null,
                                null,
                                androidx.compose.material.ripple.k_2(delegateRipple, spec, null),
                                3,
                            )
                        }
                        // Recording the new top here is what makes the comparison above skip
                        // unchanged states next time.
                        delegateRipple.e = inputOptions
                    }
                }
                Unit
            }
            // Back-gesture progress is scaled and multiplied by a per-layout distance, then handed
            // with the arg string to g.
            2 -> {
                val backEvent = value as BackEvent
                val androidCompositionStrategy2 = target as androidx.compose.material3.adaptive.navigation.d_2
                val windowRecomposerFactory2 = arg as String
                val child = backEvent.progress
                val node = androidCompositionStrategy2 as androidx.compose.material3.adaptive.navigation.c_2
                val columnInfo: n2 = node.e()
                // The raw progress is passed through i_2.a.c before use.
                val scaleFactor = androidx.compose.material3.adaptive.navigation.i_2.a.c(child)
                val hidden: h0_2 = androidx.compose.material3.adaptive.layout.e0_2.b
                // Each of the three entries of the value from e() counts as hidden when it equals
                // e0_2.b.
                val paneCount = columnInfo.a == hidden
                val lookaheadSize = columnInfo.b == hidden
                val extraPaneCount = columnInfo.c == hidden
                // Number of panes that are hidden decides how far the panes move.
                var hiddenPanes = 0
                if (paneCount) {
                    hiddenPanes++
                }
                if (lookaheadSize) {
                    hiddenPanes++
                }
                if (extraPaneCount) {
                    hiddenPanes++
                }
                // One hidden pane gives 0.1 and two give 0.15; zero or three fall into else and
                // give 0.2.
                val distance = when (hiddenPanes) {
                    1 -> {
                        0.1f
                    }
                    2 -> {
                        0.15f
                    }
                    else -> {
                        0.2f
                    }
                }
                // For example, a scaled value of 0.5 with two hidden panes gives 0.5 * 0.15 =
                // 0.075.
                val newOffset = scaleFactor * distance
                node.g(windowRecomposerFactory2, newOffset)
            }
            else -> {
                // Any kind above 2 lands here, so only a constraints value is a valid emission for
                // those kinds.
                val state = value as androidx.work.impl.constraints.c_2
                val tasks = target as androidx.work.impl.constraints.h_2
                val spec = arg as WorkSpec
                tasks.b(spec, state)
                Unit
            }
        }
    }
}
