package com.dorsarex.entity;

import java.io.Serializable;

/**
 * Root of the entity beans; implementing Serializable lets every subclass be passed wherever a
 * serializable value is required, provided its own fields are serializable too.
 */
public class BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new instance of BaseBean.
	 *
	 */
	public BaseBean() {
		super();
	}

}
