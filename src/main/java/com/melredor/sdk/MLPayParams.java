/*
 * Mutable holder of one purchase: its price and quantities, the role and server it is for, product
 * details, the order id and two extension strings, each read or written through plain accessors.
 */
package com.melredor.sdk;

/**
 * What the game pays for; MLOrderTask sends it to the server and the pay plugin hands it to the channel.
 */
public class MLPayParams {
	/**
	 * Numeric fields default to 0 and are stored as given, with no range check, so a zero or
	 * negative price passes through unchanged.
	 */
	private int price;
	private int roleLevel;
	private int buyNum;
	private int coinNum;
	/**
	 * String fields default to null, and setters store the value as given, so null and an empty
	 * string stay distinct for whoever reads them.
	 */
	private String currency;
	private String vip;
	private String extension;
	/**
	 * orderExt is separate from extension; each has its own accessors, and setting one never
	 * touches the other.
	 */
	private String orderExt;
	/**
	 * orderID has a setter, so it can be filled in after the rest of the object is built.
	 */
	private String orderID;
	private String productId;
	private String productName;
	private String productDesc;
	private String roleId;
	private String roleName;
	private String serverId;
	private String serverName;
	/**
	 * Kept as plain text; nothing here checks that it is a well-formed URL.
	 */
	private String payNotifyUrl;

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getOrderExt() {
		return orderExt;
	}

	public void setOrderExt(String orderExt) {
		this.orderExt = orderExt;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}
}
