/*
 * Static OpenGL ES 2.0 and EGL helpers for buffers, shader programs, external textures and feature
 * checks. The GL methods act on the context that is current on the calling thread. Each GL step is
 * followed by checkGlError, which only logs. Compile and link failures are logged too, so callers
 * always receive an id and must not take it as a sign of success.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Log;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Build;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Utilities for OpenGL.
 */
public final class GlUtil {

  private static final String TAG = "GlUtil";
  private static final String PROTECTED_CONTENT_EXTENSION = "EGL_EXT_protected_content";

  /**
   * Allocates a FloatBuffer with the given data.
   *
   * @param data The data to put in the buffer.
   * @return The new FloatBuffer.
   */
  public static FloatBuffer toFloatBuffer(float[] data) {
    FloatBuffer buffer = allocateFloatBuffer(data.length);
    // flip sets the limit to data.length and the position to 0, so GL reads the buffer from its
    // start.
    buffer.put(data).flip();
    return buffer;
  }

  /**
   * Logs every pending OpenGL error.
   */
  public static void checkGlError() {
    int error;
    // glGetError returns one recorded flag per call, so the loop keeps calling it until
    // GL_NO_ERROR to clear and log every pending error.
    while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
      Log.e(TAG, "glError " + GLU.gluErrorString(error));
    }
  }

  /** Creates a new program from the given vertex and fragment shader code lines. */
  public static int createProgramFromLines(String[] vertexCode, String[] fragmentCode) {
    // Lines are joined with newlines, so each array element becomes one source line of the shader.
    return createProgram(TextUtils.join("\n", vertexCode), TextUtils.join("\n", fragmentCode));
  }

  /** Creates a GL shader program from vertex and fragment shader code. */
  public static int createProgram(String vertexCode, String fragmentCode) {
    int program = GLES20.glCreateProgram();
    checkGlError();

    // Both shaders are attached before linking. A failed compile is only logged, so the link then
    // fails and is logged too.
    compileShader(GLES20.GL_VERTEX_SHADER, vertexCode, program);
    compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentCode, program);

    GLES20.glLinkProgram(program);
    int[] linkStatus = new int[] {GLES20.GL_FALSE};
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
    if (linkStatus[0] != GLES20.GL_TRUE) {
      logError("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(program));
    }
    checkGlError();
    // The program id is returned even when linking failed.
    return program;
  }

  /** Compiles a shader and attaches it to the specified program. */
  public static void compileShader(int type, String code, int program) {
    int shader = GLES20.glCreateShader(type);
    GLES20.glShaderSource(shader, code);
    GLES20.glCompileShader(shader);
    int[] result = new int[] {GLES20.GL_FALSE};
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, result, 0);
    if (result[0] != GLES20.GL_TRUE) {
      logError(GLES20.glGetShaderInfoLog(shader) + ", source: " + code);
    }

    GLES20.glAttachShader(program, shader);
    // Deleting right after attaching only marks the shader. GL keeps it while the program holds
    // it, so the caller has no shader id to track.
    GLES20.glDeleteShader(shader);
    checkGlError();
  }

  /** Allocates a direct float buffer. */
  public static FloatBuffer allocateFloatBuffer(int size) {
    // Float.BYTES is 4, so size 8 allocates 32 bytes. Native byte order and a direct buffer are
    // what GL needs to read the data.
    return ByteBuffer.allocateDirect(size * Float.BYTES).order(ByteOrder.nativeOrder())
        .asFloatBuffer();
  }

  /** Creates an external OES texture. */
  public static int createTexture() {
    int[] texId = new int[1];

    GLES20.glGenTextures(1, IntBuffer.wrap(texId));
    // Binding to the external OES target is what makes the following parameter calls apply to this
    // new texture.
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texId[0]);
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    // Clamp-to-edge wrapping is set on both axes, with linear filtering for minification and
    // magnification.
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
    checkGlError();

    return texId[0];
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static boolean isSurfacelessContextSupported() {
    // EGL14 only exists from API 17, so older devices report false before any EGL call is made.
    if (Util.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      return false;
    }
    EGLDisplay eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    String eglExtensions = EGL14.eglQueryString(eglDisplay, EGL14.EGL_EXTENSIONS);
    return eglExtensions != null && eglExtensions.contains("EGL_KHR_surfaceless_context");
  }

  @TargetApi(Build.VERSION_CODES.N)
  public static boolean isProtectedContentSupported(Context context) {
    if (Util.SDK_INT < Build.VERSION_CODES.N) {
      return false;
    }
    // Before API 26, Samsung devices and the XT1650 model are always excluded. For example, a
    // Samsung device on API 25 returns false here.
    if (Util.SDK_INT < Build.VERSION_CODES.O && ("samsung".equals(Util.MANUFACTURER)
        || "XT1650".equals(Util.MODEL))) {
      return false;
    }
    if (Util.SDK_INT < Build.VERSION_CODES.O
        && !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_VR_MODE_HIGH_PERFORMANCE)) {
      // Before O, only devices with the high-performance VR feature are considered.
      return false;
    }
    // Reached only on API 26 or later, or on API 24 and 25 devices with the high-performance VR
    // feature. It then depends on the EGL extension string.
    EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    String eglExtensions = EGL14.eglQueryString(display, EGL14.EGL_EXTENSIONS);
    return eglExtensions != null && eglExtensions.contains(PROTECTED_CONTENT_EXTENSION);
  }

  public static void logError(String message) {
    Log.e(TAG, message);
  }

}
