/*
 * Describes one decoder by name, MIME type and platform capabilities, and answers whether an
 * ExoPlayer Format can be decoded by it and whether an open codec can be kept across a format
 * change. The constructor derives the adaptive, secure and isVariable flags once. isVariable is
 * true for video MIME types and sends later checks down a video branch (aligned size and frame
 * rate) or an audio branch (sample rate and channel count). isFormatSupportedByCaps runs the MIME
 * and profile check first, then the branch checks, and logs each rejection through logNoSupport.
 * Static helpers guard platform feature queries with Util.SDK_INT.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.media.MediaCodecInfo;
import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Log;

public final class CodecInfoWrapper {

  /**
   * Required: the constructor passes it through Assertions.checkNotNull, and toString returns it
   * as the instance's text form.
   */
  public final String name;
  /**
   * Null for passthrough instances; a null value makes isCodecMimeAndProfileSupported accept any
   * format without checking.
   */
  public final String mimeType;
  public final String codecMimeType;
  /**
   * Null for passthrough instances, in which case the size, sample-rate and channel-count checks
   * reject and getProfileLevels returns an empty array.
   */
  public final MediaCodecInfo.CodecCapabilities capabilities;

  /**
   * False from create and true from createPassthroughInfo; the constructor only stores it.
   */
  public final boolean hardwareAccelerated;
  /**
   * Set from FEATURE_AdaptivePlayback on API 19+ unless discardFrameH1 was passed; for video it
   * lets canReuseCodec accept a changed width or height.
   */
  public final boolean adaptive;
  /**
   * True whenever tvBigVideo was passed, otherwise only when the capabilities report
   * FEATURE_SecurePlayback on API 21+.
   */
  public final boolean secure;
  /**
   * True when mimeType is a video type; it chooses the video or audio branch in the format, reuse
   * and profile checks.
   */
  public final boolean isVariable;

  /**
   * Builds a non-passthrough instance with hardwareAccelerated false; discardFrameH1 turns
   * adaptive off and tvBigVideo forces secure to true.
   */
  public static CodecInfoWrapper create(
      String codecName, String mimeType, String codecMimeType,
      MediaCodecInfo.CodecCapabilities capabilities,
      boolean nv21SH, boolean pcmEncoding, boolean vp9Compat, boolean discardFrameH1, boolean tvBigVideo) {
    return new CodecInfoWrapper(codecName, mimeType,
        codecMimeType, capabilities, false, nv21SH,
        pcmEncoding, vp9Compat, discardFrameH1, tvBigVideo);
  }

  /**
   * Returns false only for that one HEVC decoder name on the device reported as mcv5a;
   * isVideoSizeAndRateSupported then skips its rotated-size retry for it.
   */
  public static final boolean isNotBrokenHevcDecoder(String codecName) {
    return  !("OMX.MTK.VIDEO.DECODER.HEVC".equals(codecName) && "mcv5a".equals(Util.DEVICE));
  }

  /**
   * The API 19 test runs first, so the feature query, which needs API 19, is never reached on
   * older platforms.
   */
  public static boolean isAdaptiveAllowed(
      MediaCodecInfo.CodecCapabilities capabilities) {
    return Util.SDK_INT >= 19 && isAdaptivePlaybackSupported(capabilities);
  }

  /**
   * These three feature queries do no SDK check of their own; callers reach them through
   * isAdaptiveAllowed, isSecureSupportedOnSdk or isTunneledSupportedOnSdk, which test Util.SDK_INT
   * first.
   */
  @TargetApi(21)
  public static boolean isSecurePlaybackSupported(
      MediaCodecInfo.CodecCapabilities capabilities) {
    return capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
  }

  @TargetApi(21)
  public static boolean isTunneledPlaybackSupported(
      MediaCodecInfo.CodecCapabilities capabilities) {
    return capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback);
  }

  @TargetApi(19)
  public static boolean isAdaptivePlaybackSupported(MediaCodecInfo.CodecCapabilities capabilities) {
    return capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback);
  }

  public static CodecInfoWrapper createPassthroughInfo(String codecName) {
    return new CodecInfoWrapper(
        codecName, null, null, null, true,
        false, true, false, false, false);
  }

  public static boolean isSecureSupportedOnSdk(MediaCodecInfo.CodecCapabilities capabilities) {
    return  Util.SDK_INT >= 21 && isSecurePlaybackSupported(capabilities);
  }

  public static boolean isTunneledSupportedOnSdk(MediaCodecInfo.CodecCapabilities capabilities) {
    return  Util.SDK_INT >= 21 && isTunneledPlaybackSupported(capabilities);
  }

  /**
   * Trusts the reported count when it is above 1, when it is positive on API 26+, or when the MIME
   * type is in the listed set; otherwise it substitutes a per-format guess and logs the change.
   * Example: an audio/eac3 decoder reporting 1 gives 16 on API 24 but 1 on API 26, and reporting 0
   * on API 26 still gives 16.
   */
  public static int getAssumedMaxChannelCount(String name, String mimeType, int maxChannelCount) {

    if (maxChannelCount > 1
        || (Util.SDK_INT >= 26 && maxChannelCount > 0)
        || "audio/mpeg".equals(mimeType)
        || "audio/3gpp".equals(mimeType)
        || "audio/amr-wb".equals(mimeType)
        || "audio/mp4a-latm".equals(mimeType)
        || "audio/vorbis".equals(mimeType)
        || "audio/opus".equals(mimeType)
        || "audio/raw".equals(mimeType)
        || "audio/flac".equals(mimeType)
        || "audio/g711-alaw".equals(mimeType)
        || "audio/g711-mlaw".equals(mimeType)
        || "audio/gsm".equals(mimeType)) {
      return maxChannelCount;
    }

    int assumedMaxChannelCount;
    if ("audio/ac3".equals(mimeType)) {
      assumedMaxChannelCount = 6;
    } else if ("audio/eac3".equals(mimeType)) {
      assumedMaxChannelCount = 16;
    } else {
      // Any other type that reaches here, such as an unlisted audio format, is assumed to take 30
      // channels.
      assumedMaxChannelCount = 30;
    }

    Log.w(
        MediaCodecInfo.class.getSimpleName(),
        "AssumedMaxChannelAdjustment: "
            + name
            + ", ["
            + maxChannelCount
            + " to "
            + assumedMaxChannelCount
            + "]");
    return assumedMaxChannelCount;
  }

  /**
   * Rounds each dimension up to the next multiple of the codec's alignment. Example: 1918x1080
   * with both alignments 16 gives ceilDivide(1918,16)=120, so 1920, and ceilDivide(1080,16)=68, so
   * 1088.
   */
  @TargetApi(21)
  public static Point alignVideoSize(MediaCodecInfo.VideoCapabilities capabilities,
                                     int width, int height) {
    int widthAlignment = capabilities.getWidthAlignment();
    int heightAlignment = capabilities.getHeightAlignment();
    return new Point(/* x= */ Util.ceilDivide(width, widthAlignment) * widthAlignment,
                        /* y= */ Util.ceilDivide(height, heightAlignment) * heightAlignment);
  }

  /**
   * Aligns the size first. A rate of 0 or less, including -1.0, is treated as unknown, so only the
   * size is checked; otherwise size and rate are checked together with the rate floored, so 29.97
   * is tested as 29.
   */
  @TargetApi(21)
  public static boolean isSizeAndRateSupportedByCaps(
          MediaCodecInfo.VideoCapabilities capabilities, int width, int height, double frameRate) {
    Point point = alignVideoSize(capabilities, width, height);
    int alignedWidth = point.x;
    int alignedHeight = point.y;
    return (frameRate == -1.0 || frameRate <= 0)
            ? capabilities.isSizeSupported(alignedWidth, alignedHeight)
            : capabilities.areSizeAndRateSupported(
                alignedWidth, alignedHeight, Math.floor(frameRate));
  }

  public CodecInfoWrapper(String name, String mimeType, String codecMimeType,
                          MediaCodecInfo.CodecCapabilities capabilities,
                          boolean hardwareAccelerated, boolean nv21SH,
                          boolean pcmEncoding, boolean vp9Compat, boolean discardFrameH1, boolean tvBigVideo) {
    // capabilities may be null; each use of it below tests for null first.
    this.name = Assertions.checkNotNull(name);
    this.mimeType = mimeType;
    this.codecMimeType = codecMimeType;
    this.capabilities = capabilities;
    this.hardwareAccelerated = hardwareAccelerated;

    // capabilities is tested for null before the feature query, which would otherwise dereference
    // it.
    adaptive = !discardFrameH1 && capabilities != null
        && CodecInfoWrapper.isAdaptiveAllowed(capabilities);
    boolean tunneling = capabilities != null
        && CodecInfoWrapper.isTunneledSupportedOnSdk(capabilities);

    secure = tvBigVideo || (capabilities != null
        && CodecInfoWrapper.isSecureSupportedOnSdk(capabilities));

    isVariable = MimeTypes.isVideo(mimeType);

  }

  /**
   * Writes a debug line tagged MediaCodecInfo in the form NoSupport [message] [name, mimeType]
   * [device model]; logAssumedSupport uses the same layout with an AssumedSupport prefix.
   */
  public final void logNoSupport(String message) {
    Log.d(
        "MediaCodecInfo",
        "NoSupport ["
            + message
            + "] ["
            + name
            + ", "
            + mimeType
            + "] ["
            + Util.MODEL
            + "]");
  }

  public final void logAssumedSupport(String message) {
    Log.d(
        "MediaCodecInfo",
        "AssumedSupport ["
            + message
            + "] ["
            + name
            + ", "
            + mimeType
            + "] ["
            + Util.MODEL
            + "]");
  }

  /**
   * True only on API 29+, for a VP9 codec whose profile list contains VP9Profile2HDR10Plus; with
   * null capabilities the profile array is empty, so the result is false.
   */
  public boolean supportsVp9HdrProfile() {
    if (Util.SDK_INT >= 29 && "video/x-vnd.on2.vp9".equals(mimeType)) {
      MediaCodecInfo.CodecProfileLevel[] profileLevels = getProfileLevels();
      for (MediaCodecInfo.CodecProfileLevel profileLevel : profileLevels) {
        if (profileLevel.profile == MediaCodecInfo.CodecProfileLevel.VP9Profile2HDR10Plus) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns null when there are no capabilities or no video capabilities, as for an audio codec;
   * otherwise it returns the alignVideoSize result.
   */
  @TargetApi(21)
  public Point getAlignedVideoSize(int width, int height) {
    if (capabilities == null) {
      return null;
    }
    MediaCodecInfo.VideoCapabilities videoCapabilities = this.capabilities.getVideoCapabilities();
    if (videoCapabilities == null) {
      return null;
    }
    return CodecInfoWrapper.alignVideoSize(videoCapabilities, width, height);
  }

  /**
   * Returns true whenever the check cannot be made: no format.codecs, no mimeType, no codec MIME type
   * or no profile. It rejects only on a MIME mismatch or when no listed profile reaches the level.
   */
  public boolean isCodecMimeAndProfileSupported(Format format) {
    if (format.codecs == null || mimeType == null) {
      return true;
    }
    // Derives a MIME type from the format's codecs string; null means it could not be mapped, and
    // the format is accepted.
    String codecMimeType = MimeTypes.getMediaMimeType(format.codecs);
    if (codecMimeType == null) {
      return true;
    }
    if (!mimeType.equals(codecMimeType)) {
      logNoSupport("codec.mime " + format.codecs + ", " + codecMimeType);
      return false;
    }
    // A null pair means profile and level could not be parsed from the codecs string.
    Pair<Integer, Integer> codecProfileAndLevel = MediaCodecUtil.getCodecProfileAndLevel(format);
    if (codecProfileAndLevel == null) {
      return true;
    }
    int profile = codecProfileAndLevel.first;
    int level = codecProfileAndLevel.second;
    // For audio formats, only xHE-AAC is checked against the profile list; every other audio
    // profile passes here.
    if (!isVariable && profile != MediaCodecInfo.CodecProfileLevel.AACObjectXHE) {
      return true;
    }
    MediaCodecInfo.CodecProfileLevel[] profileLevels = getProfileLevels();
    for (MediaCodecInfo.CodecProfileLevel profileLevel : profileLevels) {
      // Needs the same profile at an equal or higher level. Example: a format at level 4 passes
      // against a listed entry of that profile at level 5 and fails against one at level 3.
      if (profileLevel.profile == profile && profileLevel.level >= level) {
        return true;
      }
    }
    logNoSupport("codec.profileLevel, " + format.codecs + ", " + codecMimeType);
    return false;
  }

  @TargetApi(21)
  public boolean isSampleRateSupported(int sampleRate) {
    if (capabilities == null) {
      logNoSupport("sampleRate.caps");
      return false;
    }
    // This local shadows the field, so from here capabilities means the audio capabilities.
    MediaCodecInfo.AudioCapabilities capabilities = this.capabilities.getAudioCapabilities();
    if (capabilities == null) {
      logNoSupport("sampleRate.aCaps");
      return false;
    }
    if (!capabilities.isSampleRateSupported(sampleRate)) {
      logNoSupport("sampleRate.support, " + sampleRate);
      return false;
    }
    return true;
  }

  @TargetApi(21)
  public boolean isChannelCountSupported(int channelCount) {
    if (capabilities == null) {
      logNoSupport("channelCount.caps");
      return false;
    }
    MediaCodecInfo.AudioCapabilities capabilities = this.capabilities.getAudioCapabilities();
    if (capabilities == null) {
      logNoSupport("channelCount.aCaps");
      return false;
    }
    // Compares against the adjusted maximum, not the raw one. Example: an AC-3 decoder reporting 1
    // input channel on API 23 is treated as taking 6, so a 6-channel format passes.
    if (CodecInfoWrapper.getAssumedMaxChannelCount(name, mimeType,
        capabilities.getMaxInputChannelCount()) < channelCount) {
      logNoSupport("channelCount.support, " + channelCount);
      return false;
    }
    return true;
  }

  @TargetApi(21)
  public boolean isVideoSizeAndRateSupported(int width, int height, double frameRate) {
    if (capabilities == null) {
      logNoSupport("sizeAndRate.caps");
      return false;
    }
    MediaCodecInfo.VideoCapabilities videoCapabilities = this.capabilities.getVideoCapabilities();
    if (videoCapabilities == null) {
      logNoSupport("sizeAndRate.vCaps");
      return false;
    }
    // When the direct check fails, a portrait size (width below height) is retried with width and
    // height swapped, except on the decoder that isNotBrokenHevcDecoder singles out. Example:
    // 1080x1920 failing but 1920x1080 passing returns true and logs AssumedSupport; landscape
    // sizes get no retry.
    if (!CodecInfoWrapper.isSizeAndRateSupportedByCaps(videoCapabilities, width, height, frameRate)) {
      if (width >= height
          || !CodecInfoWrapper.isNotBrokenHevcDecoder(name)
          || !CodecInfoWrapper.isSizeAndRateSupportedByCaps(videoCapabilities, height, width, frameRate)) {
        logNoSupport("sizeAndRate.support, " + width + "x" + height + "x" + frameRate);
        return false;
      }

      logAssumedSupport("sizeAndRate.rotated, " + width + "x" + height + "x" + frameRate);
    }
    return true;
  }

  /**
   * Never returns null: missing capabilities or a missing profile list give an empty array, so
   * callers can loop without checks.
   */
  public MediaCodecInfo.CodecProfileLevel[] getProfileLevels() {
    return capabilities == null || capabilities.profileLevels == null
        ? new MediaCodecInfo.CodecProfileLevel[0]
        : capabilities.profileLevels;
  }

  /**
   * For video it returns adaptive; for audio it returns true only when the format's profile is
   * xHE-AAC, and false when the profile cannot be parsed.
   */
  public boolean isAacLcFormat(Format format) {
    if (isVariable) {
      return adaptive;
    }
    Pair<Integer, Integer> codecProfileAndLevel = MediaCodecUtil.getCodecProfileAndLevel(format);
    return codecProfileAndLevel != null
        && codecProfileAndLevel.first == MediaCodecInfo.CodecProfileLevel.AACObjectXHE;
  }

  /**
   * Video reuse needs the same sample MIME type and rotation, plus either adaptive support or
   * unchanged width and height. Colour info must also be equal, or null in the new format when
   * sizeChanged is false. Every audio codec other than the AAC case below gives false.
   */
  public boolean canReuseCodec(Format oldFormat, Format newFormat, boolean sizeChanged) {
    if (isVariable) {
      return oldFormat.sampleMimeType.equals(newFormat.sampleMimeType)
          && oldFormat.rotationDegrees == newFormat.rotationDegrees
          && (adaptive
                  || (oldFormat.width == newFormat.width && oldFormat.height == newFormat.height))
          && ((!sizeChanged && newFormat.colorInfo == null)
                  || Util.areEqual(oldFormat.colorInfo, newFormat.colorInfo));
    }

    // AAC audio can only be reused when both formats use the xHE-AAC profile.
    if ("audio/mp4a-latm".equals(mimeType)
        && oldFormat.sampleMimeType.equals(newFormat.sampleMimeType)
        && oldFormat.channelCount == newFormat.channelCount
        && oldFormat.sampleRate == newFormat.sampleRate) {
      Pair<Integer, Integer> oldCodecProfileAndLevel =
          MediaCodecUtil.getCodecProfileAndLevel(oldFormat);
      Pair<Integer, Integer> newCodecProfileAndLevel =
          MediaCodecUtil.getCodecProfileAndLevel(newFormat);
      // If either profile cannot be parsed, the final return refuses reuse.
      if (oldCodecProfileAndLevel != null && newCodecProfileAndLevel != null) {
        int oldProfile = oldCodecProfileAndLevel.first;
        int newProfile = newCodecProfileAndLevel.first;
        return oldProfile == MediaCodecInfo.CodecProfileLevel.AACObjectXHE
            && newProfile == MediaCodecInfo.CodecProfileLevel.AACObjectXHE;
      }
    }
    return false;
  }

  /**
   * A MIME or profile rejection stops the check before any size or audio parameter is looked at.
   */
  public boolean isFormatSupportedByCaps(Format format)
      throws MediaCodecUtil.DecoderQueryException {
    if (!isCodecMimeAndProfileSupported(format)) {
      return false;
    }

    if (isVariable) {
      // Zero or negative dimensions cannot be checked, so the format is accepted.
      if (format.width <= 0 || format.height <= 0) {
        return true;
      }
      if (Util.SDK_INT >= 21) {
        return isVideoSizeAndRateSupported(format.width, format.height, format.frameRate);
      }
      // Before API 21 only the frame area is compared with the largest decodable frame size.
      boolean supported = format.width * format.height <= MediaCodecUtil.maxH264DecodableFrameSize();
      if (!supported) {
        logNoSupport("legacyFrameSize, " + format.width + "x" + format.height);
      }
      return supported;
    } else {
      if (Util.SDK_INT
          >= 21) {
        // -1 marks an unset field, which is skipped; below API 21 no audio parameter is checked
        // and the format is accepted.
        if (format.sampleRate != -1 && !isSampleRateSupported(format.sampleRate)) {
          return false;
        }
        if (format.channelCount != -1
            && !isChannelCountSupported(format.channelCount)) {
          return false;
        }
      }
      return true;
    }
  }

  @Override
  public String toString() {
    return name;
  }

}
