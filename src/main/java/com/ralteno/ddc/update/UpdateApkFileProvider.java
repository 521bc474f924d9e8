/*
 * Empty FileProvider subclass; all behavior is inherited from androidx FileProvider.
 */
package com.ralteno.ddc.update;

import androidx.core.content.FileProvider;

public class UpdateApkFileProvider extends FileProvider {
}
