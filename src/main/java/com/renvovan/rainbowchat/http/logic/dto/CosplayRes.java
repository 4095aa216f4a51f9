/*
 * Plain data holder with eleven string properties and matching getters and setters, with no logic,
 * defaults or validation. Values that look numeric or temporal, such as res_size, download_count
 * and create_time, are kept as strings. Any arithmetic or date handling therefore needs the caller
 * to parse them first.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import java.io.Serializable;

public class CosplayRes implements Serializable
{
	private String res_id;
	private String res_name;
	private String res_path;
	private String flag_type;
	private String res_bz;
	private String res_status;
	private String create_time;
	/**
	 * res_size and res_human_size are independent fields. Nothing here derives one from the other,
	 * so setting one leaves the other unchanged.
	 */
	private String res_size;
	private String res_human_size;
	/**
	 * Held as a string, so incrementing it means parsing, adding and setting it back.
	 */
	private String download_count;

	/**
	 * No constructor sets it, so it stays null until setCover_pic_path is called.
	 */
	private String cover_pic_path;
	
	public String getCover_pic_path()
	{
		return cover_pic_path;
	}

	public String getCreate_time()
	{
		return create_time;
	}

	public String getDownload_count()
	{
		return download_count;
	}

	public String getFlag_type()
	{
		return flag_type;
	}

	public String getRes_bz()
	{
		return res_bz;
	}

	public String getRes_human_size()
	{
		return res_human_size;
	}

	public String getRes_id()
	{
		return res_id;
	}

	public String getRes_name()
	{
		return res_name;
	}

	public String getRes_path()
	{
		return res_path;
	}

	public String getRes_size()
	{
		return res_size;
	}

	public String getRes_status()
	{
		return res_status;
	}

	public void setCover_pic_path(String cover_pic_path)
	{
		this.cover_pic_path = cover_pic_path;
	}

	public void setCreate_time(String create_time)
	{
		this.create_time = create_time;
	}

	public void setDownload_count(String download_count)
	{
		this.download_count = download_count;
	}

	public void setFlag_type(String flag_type)
	{
		this.flag_type = flag_type;
	}

	public void setRes_bz(String res_bz)
	{
		this.res_bz = res_bz;
	}

	public void setRes_human_size(String res_human_size)
	{
		this.res_human_size = res_human_size;
	}

	public void setRes_id(String res_id)
	{
		this.res_id = res_id;
	}

	public void setRes_name(String res_name)
	{
		this.res_name = res_name;
	}

	public void setRes_path(String res_path)
	{
		this.res_path = res_path;
	}

	public void setRes_size(String res_size)
	{
		this.res_size = res_size;
	}

	public void setRes_status(String res_status)
	{
		this.res_status = res_status;
	}
}
