/*
 * One purchasable product as parsed by Gson from the config's "pay" list: its store id, a type, a
 * number that keys purchases and listener events, and an mrec value. SetupListener queries type 0
 * as a subscription and every other type as in-app.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public class ProductConfig {
	@SerializedName("id")
	private String id;
	@SerializedName("type")
	private int type;
	@SerializedName("num")
	private int num;

	@SerializedName("mrec")
	private int mrec;

	public String getId() {
		return id;
	}

	public int getMrec() {
		return mrec;
	}

	public int getNum() {
		return num;
	}

	public int getType() {
		return type;
	}
}
