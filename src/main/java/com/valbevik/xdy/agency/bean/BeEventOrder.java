/*
 * Empty class whose instances hold no data; only the type can be told apart.
 */
package com.valbevik.xdy.agency.bean;

public class BeEventOrder {
}
