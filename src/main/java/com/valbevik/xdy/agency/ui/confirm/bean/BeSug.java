/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.valbevik.xdy.agency.ui.confirm.bean;

public class BeSug {
}
