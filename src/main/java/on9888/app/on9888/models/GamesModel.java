package on9888.app.on9888.models;

public class GamesModel {

	private String title;
	private String value;
	private String image;
	private boolean special_page;
	private String special_page_url;

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	public String getImage() {
		return image;
	}

	public boolean isSpecial_page() {
		return special_page;
	}

	public String getSpecial_page_url() {
		return special_page_url;
	}
}
