/*
 * Serializable model for one row of the lock list: an app or special setting with its name,
 * package or set of packages, checked state, type tag, icon resource and id. Equality and hashing
 * use only pkg_name, so entries with the same package count as one in sets and maps.
 */
package mig.applock.smart;

import java.io.Serializable;
import java.util.Set;

public class NewAppData implements Serializable {

	private static final long serialVersionUID = 1111146L;
	private String name, app_desc, pkg_name, pkg_namedesc, type;
	private boolean isChecked;
	/**
	 * Extra packages locked with this entry; the adaptor adds them all to its locked set when the
	 * entry is checked.
	 */
	private Set<String> pkg_list;
	/**
	 * drawable is the icon resource id of advanced-type rows; id is passed to the adaptor's
	 * listener callbacks.
	 */
	private int drawable, id;

	/**
	 * Values of type; the adaptor compares getType against them to pick a row's layout and
	 * checking rules.
	 */
	protected static final String advanced = "advanced";
	protected static final String advanced_forced = "advanced_forced";
	protected static final String advanced_unistall = "advanced_unistall";
	protected static final String advanced_contact = "advanced_contact";
	protected static final String switch_lock = "switch_lock";
	protected static final String device_app = "device";

	public String getPkg_name() {
		return pkg_name;
	}

	public String getPkg_nameDesc() {
		return pkg_namedesc;
	}

	public void setPkg_name(String pkg_name) {
		this.pkg_name = pkg_name;
	}

	public void setPkg_nameDesc(String pkg_name) {
		this.pkg_namedesc = pkg_name;
	}
	
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * pkg_name is dereferenced here and in equals, so an entry needs a package name before it is
	 * hashed or compared.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += this.pkg_name.hashCode();
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof NewAppData) {
			return ((NewAppData) obj).pkg_name.equals(this.pkg_name);
		}
		return false;
	}

	public String toString() {
		return "name = " + name + " pkg_name = " + pkg_name + " isChecked = "
				+ isChecked;
	}

	public String getApp_desc() {
		return app_desc;
	}

	public void setApp_desc(String app_desc) {
		this.app_desc = app_desc;
	}

	public Set<String> getPkg_list() {
		return pkg_list;
	}

	public void setPkg_list(Set<String> pkg_list) {
		this.pkg_list = pkg_list;
	}

	public int getDrawable() {
		return drawable;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
