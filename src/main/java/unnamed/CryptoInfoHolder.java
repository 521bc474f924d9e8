package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import com.google.android.exoplayer2.util.Util;

/**
 * Holds a {@link MediaCodec.CryptoInfo} together with the arrays last passed to it and, on API
 * level 24 and above, its encryption pattern.
 */
public final class  CryptoInfoHolder {

  public final MediaCodec.CryptoInfo cryptoInfo;
  public final CryptoInfoHolder.PatternHolder patternHolder;

  public int[] numBytesOfClearData;
  public int[] numBytesOfEncryptedData;
  public byte[] iv;

  public CryptoInfoHolder() {
    cryptoInfo = new MediaCodec.CryptoInfo();
    // Below API level 24 this field is null, so every use of it must sit behind the same SDK
    // check.
    patternHolder = Util.SDK_INT >= 24 ? new CryptoInfoHolder.PatternHolder(cryptoInfo) : null;
  }

  /**
   * Fills the framework crypto info. The pattern is only applied on API level 24 and above.
   */
  public void configure(int numSubSamples, int[] numBytesOfClearData,
      int[] numBytesOfEncryptedData, byte[] key, byte[] iv, int mode,
      int encryptedBlocks, int clearBlocks) {
    // The caller's arrays are kept by reference, so changing them later also changes what the
    // framework crypto info sees.
    this.numBytesOfClearData = numBytesOfClearData;
    this.numBytesOfEncryptedData = numBytesOfEncryptedData;
    this.iv = iv;
    cryptoInfo.numSubSamples = numSubSamples;
    cryptoInfo.numBytesOfClearData = numBytesOfClearData;
    cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
    cryptoInfo.key = key;
    cryptoInfo.iv = iv;
    cryptoInfo.mode = mode;
    // This guard is required, because patternHolder is null on older API levels and calling it
    // would throw.
    if (Util.SDK_INT >= 24) {
      patternHolder.setPattern(encryptedBlocks, clearBlocks);
    }
  }

  /** Returns the holder's {@link MediaCodec.CryptoInfo} */
  public MediaCodec.CryptoInfo getFrameworkCryptoInfo() {
    return cryptoInfo;
  }

  /** Wraps {@link MediaCodec.CryptoInfo.Pattern}. */
  @TargetApi(24)
  public static final class PatternHolder {

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
      this.cryptoInfo = cryptoInfo;
      // One Pattern object is created here and reused, so each setPattern call overwrites the
      // previous values.
      pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public final void setPattern(int blocksToEncrypt, int blocksToSkip) {
      pattern.set(blocksToEncrypt, blocksToSkip);
      cryptoInfo.setPattern(pattern);
    }

  }
}
