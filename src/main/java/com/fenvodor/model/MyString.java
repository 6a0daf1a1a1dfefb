/*
 * ORMLite maps this class to a table row holding a text value, a generated key and optional links
 * to a KeyValues row or a CustomAttribute row.
 */
package com.fenvodor.model;

import com.j256.ormlite.field.DatabaseField;

public class MyString {

	/**
	 * With foreign = true ORMLite stores just the linked row's id; canBeNull lets a string belong
	 * to either parent, both or neither.
	 */
	@DatabaseField(canBeNull = true, foreign = true)
	private KeyValues mKeyValues;
	@DatabaseField(canBeNull = true, foreign = true)
	private CustomAttribute mCustomAttribute;
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String text;

	public String getText() {
		return text;
	}

	public CustomAttribute getmCustomAttribute() {
		return mCustomAttribute;
	}

	public KeyValues getmKeyValues() {
		return mKeyValues;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setmCustomAttribute(CustomAttribute mCustomAttribute) {
		this.mCustomAttribute = mCustomAttribute;
	}

	public void setmKeyValues(KeyValues mKeyValues) {
		this.mKeyValues = mKeyValues;
	}
}
