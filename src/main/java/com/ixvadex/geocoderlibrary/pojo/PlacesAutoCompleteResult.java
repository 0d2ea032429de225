package com.ixvadex.geocoderlibrary.pojo;

/** One prediction of the place autocomplete service. */
public class PlacesAutoCompleteResult {
	private final String description;
	private final String reference;

	public PlacesAutoCompleteResult(String description, String reference) {
		this.description = description;
		this.reference = reference;
	}

	public String getDescription() {
		return description;
	}

	public String getReference() {
		return reference;
	}
}
