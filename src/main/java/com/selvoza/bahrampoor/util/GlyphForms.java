package com.selvoza.bahrampoor.util;

/**
 * One base letter with its four contextual forms.
 */
final class GlyphForms {
	// base character
	public char character;
	// joined to the previous letter only -> final
	public char finalForm;
	// joined to the next letter only -> initial
	public char initialForm;
	// joined on both sides -> medial
	public char medialForm;
	// not joined -> isolated
	public char isolatedForm;

	/**
	 * Arguments come in the order final, initial, medial, isolated, which differs from the field
	 * order above.
	 */
	public GlyphForms(char character, char finalLeftGlyph, char initialRightGlyph, char bothSidesGlyph, char nonJoinGlyph) {
		this.character = character;
		finalForm = finalLeftGlyph;
		initialForm = initialRightGlyph;
		medialForm = bothSidesGlyph;
		isolatedForm = nonJoinGlyph;
	}
	
}
