/*
 * Gets the reference for the navigation pill from the top of a display stack and wraps it in
 * Option.
 */
package com.lanmetra.esv.bible.screen.fragment

import com.telvebex.bibleref.BibleRef
import com.telvebex.bibleref.BibleTextDisplay
import com.telvebex.bibleref.EntireBible
import com.telvebex.bibleref.Passages
import com.lanmetra.esv.domain.None
import com.lanmetra.esv.domain.Option
import com.lanmetra.esv.domain.asOption
import com.lanmetra.esv.utils.SimpleStack

internal class BibleViewModelTextNavPill {
    suspend operator fun invoke(stack: SimpleStack<BibleTextDisplay>): Option<BibleRef> =
            if (stack.isEmpty()) None
            else
                stack.peek()?.let { display ->
                    asOption(
                            when (display) {
                                is EntireBible -> display.currentRef
                                is Passages -> display.currentRef
                            },
                    )
                } ?: None
}
