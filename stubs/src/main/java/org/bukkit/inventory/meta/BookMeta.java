// Stand-in, not the Bukkit API: a book's pages.
package org.bukkit.inventory.meta;

import java.util.List;

public class BookMeta {
	private List<String> pages;

	public BookMeta(List<String> pages) {
		this.pages = pages;
	}

	public List<String> getPages() {
		return pages;
	}

	public void setPages(List<String> pages) {
		this.pages = pages;
	}
}
