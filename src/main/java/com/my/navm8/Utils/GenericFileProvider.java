/*
 * Registers a FileProvider subclass under its own class name for sharing files.
 */
package com.my.navm8.Utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
