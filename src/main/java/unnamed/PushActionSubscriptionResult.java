/*
 * Holds one subscription result record and converts it to and from Thrift's field-tagged wire
 * format. read walks fields until the stop marker, fills each member whose id and type match and
 * skips anything else, then validate insists that id is present. write validates first and emits
 * only the non-null fields, plus errorCode when its bit in setFields is on. Object fields count as
 * present when non-null, while the primitive errorCode needs the BitSet flag; equality, ordering
 * and toString all follow that same presence rule.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PushActionSubscriptionResult implements ThriftBase, Serializable, Cloneable {

  /**
   * Struct name passed to writeStructBegin. The field descriptors all carry empty names, so only
   * the type byte and numeric id distinguish one field from another.
   */
  public static final TStruct STRUCT_DESC = new TStruct("XmPushActionSubscriptionResult");
  /**
   * Type 11 is Thrift's string, 12 a nested struct and 10 a 64-bit integer. No descriptor here
   * uses id 5.
   */
  public static final TField DEBUG_FIELD_DESC = new TField("", (byte) 11, (short) 1);
  public static final TField TARGET_FIELD_DESC = new TField("", (byte) 12, (short) 2);
  public static final TField ID_FIELD_DESC = new TField("", (byte) 11, (short) 3);
  public static final TField APP_ID_FIELD_DESC = new TField("", (byte) 11, (short) 4);
  public static final TField ERROR_CODE_FIELD_DESC = new TField("", (byte) 10, (short) 6);
  public static final TField REASON_FIELD_DESC = new TField("", (byte) 11, (short) 7);
  public static final TField TOPIC_FIELD_DESC = new TField("", (byte) 11, (short) 8);
  public static final TField PACKAGE_NAME_FIELD_DESC = new TField("", (byte) 11, (short) 9);
  public static final TField CATEGORY_FIELD_DESC = new TField("", (byte) 11, (short) 10);

  /**
   * Each String or struct field counts as absent exactly when it is null.
   */
  public String debug;
  public PushTarget target;
  public String id;
  public String appId;
  /**
   * A primitive cannot be null, so whether errorCode was received or assigned is tracked by bit 0
   * of setFields rather than by its value. A value of 0 with the bit clear means absent.
   */
  public long errorCode;
  public String reason;
  public String topic;
  public String packageName;
  public String category;

//isset id assignments
  private static final int __ERRORCODE_ISSET_ID = 0;
  /**
   * Only bit 0 (errorCode) is used. Assigning errorCode directly does not set this bit, so callers
   * must also call setErrorCodeSet(true) or write will omit the value.
   */
  public BitSet setFields = new BitSet(1);

  @Override
  public void read(TProtocol iprot) throws TException {
    TField field;
    // Reads in a loop because fields may arrive in any order and some may be missing.
    iprot.readStructBegin();
    while (true) {
      field = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      // Fields are matched by numeric id. A field with a known id but the wrong type is skipped
      // rather than failing, so the read continues past it.
      switch (field.id) {
        case 1: // DEBUG
          if (field.type == 11) {
            this.debug = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2: // TARGET
          if (field.type == 12) {
            // A fresh PushTarget is read recursively from the same protocol, replacing any earlier
            // target.
            this.target = new PushTarget();
            this.target.read(iprot);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3: // ID
          if (field.type == 11) {
            this.id = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4: // APP_ID
          if (field.type == 11) {
            this.appId = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6: // ERROR_CODE
          if (field.type == 10) {
            this.errorCode = iprot.readI64();
            // Marks errorCode present, since a received value of 0 would otherwise look unset.
            setErrorCodeSet(true);
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7: // REASON
          if (field.type == 11) {
            this.reason = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 8: // TOPIC
          if (field.type == 11) {
            this.topic = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 9: // PACKAGE_NAME
          if (field.type == 11) {
            this.packageName = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 10: // CATEGORY
          if (field.type == 11) {
            this.category = iprot.readString();
          } else {
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Unknown ids, including 5, are skipped whole, so the stream stays aligned for the next
        // field header.
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Runs after the whole struct is consumed, so a missing id fails with the partly filled struct
    // in the message rather than leaving the stream mid-struct.
    validate();
  }

  @Override
  public int compareTo(Object other) {
    // Casts without a check, so comparing with another type throws ClassCastException, and
    // comparing with null throws NullPointerException in compareToStruct.
    return compareToStruct((PushActionSubscriptionResult) other);
  }

  @Override
  public boolean equals(Object that) {
    if (that == null) {
      return false;
    }
    if (that instanceof PushActionSubscriptionResult) {
      return this.equalsStruct((PushActionSubscriptionResult)that);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Returns 0 for every instance, so hashed collections tell instances apart only through
    // equals.
    return 0;
  }


  public String getTopic() {
    return this.topic;
  }

  public String getId() {
    return this.id;
  }

  public boolean isCategorySet() {
    return this.category != null;
  }

  public boolean isTargetSet() {
    return this.target != null;
  }

  public String getCategory() {
    return this.category;
  }

  public boolean isAppIdSet() {
    return this.appId != null;
  }

  public boolean isReasonSet() {
    return this.reason != null;
  }

  /**
   * Only id is required; every other field may be absent. Both read and write call this.
   */
  public void validate() throws TProtocolException {
    // check for required fields
    if (this.id == null) {
    	throw new TProtocolException("Required field 'id' was not present! Struct: " + toString());
    }
  }

  public boolean isPackageNameSet() {
    return this.packageName != null;
  }

  public boolean isIdSet() {
    return this.id != null;
  }

  /**
   * Sets or clears bit 0 of setFields. Clearing it makes write, equals, compareTo and toString
   * treat errorCode as absent whatever its value.
   */
  public void setErrorCodeSet(boolean value) {
    this.setFields.set(__ERRORCODE_ISSET_ID, value);
  }

  public boolean isErrorCodeSet() {
    return this.setFields.get(__ERRORCODE_ISSET_ID);
  }

  public int compareToStruct(PushActionSubscriptionResult that) {
    // Instances of different concrete classes are ordered by class name first, so they never
    // compare as equal.
    if (!PushActionSubscriptionResult.class.equals(that.getClass())) {
      return PushActionSubscriptionResult.class.getName().compareTo(that.getClass().getName());
    }

    // Fields are compared in id order. For each one, an unset field sorts before a set one (false
    // < true), and values are compared only when both are set. For example, debug null against "x"
    // returns -1 before any later field is looked at.
    int lastComparison = 0;
    lastComparison = Boolean.valueOf(isDebugSet()).compareTo(Boolean.valueOf(that.isDebugSet()));
    if (lastComparison != 0) {
      return lastComparison;
    } else if (isDebugSet()) {
      lastComparison = TBaseHelper.compareTo(this.debug, that.debug);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isTargetSet()).compareTo(Boolean.valueOf(that.isTargetSet()));
    if (lastComparison != 0) {
      return lastComparison;
    } else if (isTargetSet()) {
      lastComparison = TBaseHelper.compareTo(this.target, that.target);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isIdSet()).compareTo(Boolean.valueOf(that.isIdSet()));
    if (lastComparison != 0) {
      return lastComparison;
    } else if (isIdSet()) {
      lastComparison = TBaseHelper.compareTo(this.id, that.id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isAppIdSet()).compareTo(Boolean.valueOf(that.isAppIdSet()));
    if (lastComparison != 0) {
      return lastComparison;
    } else if (isAppIdSet()) {
      lastComparison = TBaseHelper.compareTo(this.appId, that.appId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isErrorCodeSet()).compareTo(Boolean.valueOf(that.isErrorCodeSet()));
    if (lastComparison != 0) {
      return lastComparison;
    } else if (isErrorCodeSet()) {
      // TBaseHelper compares the two longs numerically, so errorCode 3 sorts before 7 whenever
      // both have the bit set.
      lastComparison = TBaseHelper.compareTo(this.errorCode, that.errorCode);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isReasonSet()).compareTo(Boolean.valueOf(that.isReasonSet()));
    if (lastComparison != 0) {
      return lastComparison;
    } else if (isReasonSet()) {
      lastComparison = TBaseHelper.compareTo(this.reason, that.reason);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isTopicSet()).compareTo(Boolean.valueOf(that.isTopicSet()));
    if (lastComparison != 0) {
      return lastComparison;
    } else if (isTopicSet()) {
      lastComparison = TBaseHelper.compareTo(this.topic, that.topic);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isPackageNameSet()).compareTo(Boolean.valueOf(that.isPackageNameSet()));
    if (lastComparison != 0) {
      return lastComparison;
    } else if (isPackageNameSet()) {
      lastComparison = TBaseHelper.compareTo(this.packageName, that.packageName);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isCategorySet()).compareTo(Boolean.valueOf(that.isCategorySet()));
    if (lastComparison != 0) {
      return lastComparison;
    } else if (isCategorySet()) {
      lastComparison = TBaseHelper.compareTo(this.category, that.category);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public boolean isDebugSet() {
    return this.debug != null;
  }

  public boolean isTopicSet() {
    return this.topic != null;
  }

  public boolean equalsStruct(PushActionSubscriptionResult that) {
    if (that == null) {
      return false;
    }

    // A field absent on both sides counts as equal, and absent on one side only means unequal. For
    // example, errorCode 5 with its bit clear equals errorCode 0 with its bit clear.
    boolean this_present_debug = true && this.isDebugSet();
    boolean that_present_debug = true && that.isDebugSet();
    if (this_present_debug || that_present_debug) {
      if (!(this_present_debug && that_present_debug))
        return false;
      if (!this.debug.equals(that.debug))
        return false;
    }

    boolean this_present_target = true && this.isTargetSet();
    boolean that_present_target = true && that.isTargetSet();
    if (this_present_target || that_present_target) {
      if (!(this_present_target && that_present_target))
        return false;
      // The nested target is compared by its own equalsStruct, not by reference.
      if (!this.target.equalsStruct(that.target))
        return false;
    }

    boolean this_present_id = true && this.isIdSet();
    boolean that_present_id = true && that.isIdSet();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (!this.id.equals(that.id))
        return false;
    }

    boolean this_present_appId = true && this.isAppIdSet();
    boolean that_present_appId = true && that.isAppIdSet();
    if (this_present_appId || that_present_appId) {
      if (!(this_present_appId && that_present_appId))
        return false;
      if (!this.appId.equals(that.appId))
        return false;
    }

    boolean this_present_errorCode = true && this.isErrorCodeSet();
    boolean that_present_errorCode = true && that.isErrorCodeSet();
    if (this_present_errorCode || that_present_errorCode) {
      if (!(this_present_errorCode && that_present_errorCode))
        return false;
      // errorCode values are compared only when both sides carry the set bit.
      if (this.errorCode != that.errorCode)
        return false;
    }

    boolean this_present_reason = true && this.isReasonSet();
    boolean that_present_reason = true && that.isReasonSet();
    if (this_present_reason || that_present_reason) {
      if (!(this_present_reason && that_present_reason))
        return false;
      if (!this.reason.equals(that.reason))
        return false;
    }

    boolean this_present_topic = true && this.isTopicSet();
    boolean that_present_topic = true && that.isTopicSet();
    if (this_present_topic || that_present_topic) {
      if (!(this_present_topic && that_present_topic))
        return false;
      if (!this.topic.equals(that.topic))
        return false;
    }

    boolean this_present_packageName = true && this.isPackageNameSet();
    boolean that_present_packageName = true && that.isPackageNameSet();
    if (this_present_packageName || that_present_packageName) {
      if (!(this_present_packageName && that_present_packageName))
        return false;
      if (!this.packageName.equals(that.packageName))
        return false;
    }

    boolean this_present_category = true && this.isCategorySet();
    boolean that_present_category = true && that.isCategorySet();
    if (this_present_category || that_present_category) {
      if (!(this_present_category && that_present_category))
        return false;
      if (!this.category.equals(that.category))
        return false;
    }

    return true;
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    // Validation comes first, so a struct without id throws before any byte reaches the protocol.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // For object fields the set check is the same null test, so a null field is left out of the
    // output entirely.
    if (this.debug != null) {
      if (isDebugSet()) {
        oprot.writeFieldBegin(DEBUG_FIELD_DESC);
        oprot.writeString(this.debug);
        oprot.writeFieldEnd();
      }
    }
    if (this.target != null) {
      if (isTargetSet()) {
        oprot.writeFieldBegin(TARGET_FIELD_DESC);
        this.target.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    // id is written without a set check because validate has already guaranteed it is non-null.
    if (this.id != null) {
      oprot.writeFieldBegin(ID_FIELD_DESC);
      oprot.writeString(this.id);
      oprot.writeFieldEnd();
    }
    if (this.appId != null) {
      if (isAppIdSet()) {
        oprot.writeFieldBegin(APP_ID_FIELD_DESC);
        oprot.writeString(this.appId);
        oprot.writeFieldEnd();
      }
    }
    // errorCode depends only on its bit, so a value assigned without setErrorCodeSet(true) is
    // dropped.
    if (isErrorCodeSet()) {
      oprot.writeFieldBegin(ERROR_CODE_FIELD_DESC);
      oprot.writeI64(this.errorCode);
      oprot.writeFieldEnd();
    }
    if (this.reason != null) {
      if (isReasonSet()) {
        oprot.writeFieldBegin(REASON_FIELD_DESC);
        oprot.writeString(this.reason);
        oprot.writeFieldEnd();
      }
    }
    if (this.topic != null) {
      if (isTopicSet()) {
        oprot.writeFieldBegin(TOPIC_FIELD_DESC);
        oprot.writeString(this.topic);
        oprot.writeFieldEnd();
      }
    }
    if (this.packageName != null) {
      if (isPackageNameSet()) {
        oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
        oprot.writeString(this.packageName);
        oprot.writeFieldEnd();
      }
    }
    if (this.category != null) {
      if (isCategorySet()) {
        oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
        oprot.writeString(this.category);
        oprot.writeFieldEnd();
      }
    }
    // The stop marker is what read's type-0 check looks for to end its loop.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }


  @Override
  public String toString() {
    // Uses the wire struct name as the label and lists only present fields, separated by commas,
    // with id always shown. For example, with only topic set to t:
    // XmPushActionSubscriptionResult(id:null, topic:t).
    StringBuilder sb = new StringBuilder("XmPushActionSubscriptionResult(");
    boolean first = true;
  
    if (isDebugSet()) {
      sb.append("debug:");
      if (this.debug == null) {
        sb.append("null");
      } else {
      sb.append(this.debug);
      }
      first = false;
    }
    if (isTargetSet()) {
      if (!first) sb.append(", ");
      sb.append("target:");
      if (this.target == null) {
        sb.append("null");
      } else {
        sb.append(this.target);
      }
      first = false;
    }
    // id is printed unconditionally because it is required, so validate's error message always
    // names it.
    if (!first) sb.append(", ");
    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
    sb.append(this.id);
    }
    // After id, first is always false, so every later field gets a comma prefix.
    first = false;
    if (isAppIdSet()) {
      if (!first) sb.append(", ");
      sb.append("appId:");
      if (this.appId == null) {
        sb.append("null");
      } else {
      sb.append(this.appId);
      }
      first = false;
    }
    if (isErrorCodeSet()) {
      if (!first) sb.append(", ");
      sb.append("errorCode:");
      sb.append(this.errorCode);
      first = false;
    }
    if (isReasonSet()) {
      if (!first) sb.append(", ");
      sb.append("reason:");
      if (this.reason == null) {
        sb.append("null");
      } else {
      sb.append(this.reason);
      }
      first = false;
    }
    if (isTopicSet()) {
      if (!first) sb.append(", ");
      sb.append("topic:");
      if (this.topic == null) {
        sb.append("null");
      } else {
      sb.append(this.topic);
      }
      first = false;
    }
    if (isPackageNameSet()) {
      if (!first) sb.append(", ");
      sb.append("packageName:");
      if (this.packageName == null) {
        sb.append("null");
      } else {
      sb.append(this.packageName);
      }
      first = false;
    }
    if (isCategorySet()) {
      if (!first) sb.append(", ");
      sb.append("category:");
      if (this.category == null) {
        sb.append("null");
      } else {
      sb.append(this.category);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

}
