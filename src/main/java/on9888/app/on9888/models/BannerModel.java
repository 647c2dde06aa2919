package on9888.app.on9888.models;

public class BannerModel {

	private String image;
	private String url;
	private String title;

	public String getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}
}
