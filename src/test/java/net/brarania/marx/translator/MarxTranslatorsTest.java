/*
 * Tests that the translator registry looks languages up by name in any letter case and throws for
 * an unknown name. They also check that format codes are tidied and that patterns added to a
 * separately created translator leave the shared one untouched.
 */
package net.brarania.marx.translator;

import static org.junit.Assert.assertEquals;

import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import net.brarania.marx.core.MarkupTranslator;

import org.junit.Test;

public class MarxTranslatorsTest {
	private static String translate(String language, String input) {
		return MarxTranslators.getTranslatorFor(language).translate(input);
	}

	@Test
	public void eachLanguageTranslatesItsMarkupWhateverTheCaseOfItsName() {
		assertEquals("&lb&r &oi&r &ms&r &nu", translate("Markdown", "**b** *i* ~~s~~ __u__"));
		assertEquals("&lb&r &oi&r &ms&r &nu", translate("bbcode", "[b]b[/b] [i]i[/i] [s]s[/s] [u]u[/u]"));
		assertEquals("&lb&r &oi&r &ms&r &nu", translate("html", "<b>b</b> <i>i</i> <s>s</s> <u>u</u>"));
		// In Textile, __ marks italic, not underline as in Markdown, and -s- and +u+ give strike
		// and underline.
		assertEquals("&lb&r &oi&r &ms&r &nu", translate("TEXTILE", "**b** __i__ -s- +u+"));
		assertEquals("&lbold&r &oit", translate("REST", "**bold** *it*"));
		// The generic translator has no patterns of its own, so markup passes through unchanged.
		assertEquals("**b** *i*", translate("generic", "**b** *i*"));
	}

	@Test
	public void optimizeFormatCharsDropsDoubledTrailingAndEmptyCodes() {
		MarkupTranslator generic = MarxTranslators.getTranslatorFor("generic");
		// Repeated identical codes collapse to one.
		assertEquals("&lx", generic.optimizeFormatChars("&l&l&lx"));
		assertEquals("x", generic.optimizeFormatChars("x&l&o"));
		// Codes directly followed by a reset do nothing, so all three are removed and both spaces
		// remain.
		assertEquals("a  b", generic.optimizeFormatChars("a &l&o&r b"));
	}

	@Test(expected = NoSuchElementException.class)
	public void unknownLanguageThrows() {
		MarxTranslators.getTranslatorFor("Wiki");
	}

	@Test
	public void addPatternExtendsOnlyTheNewInstance() {
		// Passing true gives a new instance, so the patterns added below do not reach the one that
		// the single-argument lookup returns, as the final assertion shows.
		MarkupTranslator own = MarxTranslators.getTranslatorFor("generic", true);
		own.addPattern("!(.*?)!", 'c', 1);
		own.addPattern(Pattern.compile("#(.*?)#"), 'k', 1);
		assertEquals("&chi&r &kx&r.", own.translate("!hi! #x#."));
		assertEquals("!hi!", translate("generic", "!hi!"));
	}
}
