/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package com.valbevik.xdy.agency.provider;

import androidx.core.content.FileProvider;

public class FxFileProvider extends FileProvider {
}
