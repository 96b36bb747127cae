/*
 * Message type holding two repeated lists, read through the item and secondary-item accessors,
 * plus an int whose presence is bit 0 of zze. The static setters replace one list element after
 * making sure the list is mutable. dynamicMethod answers numbered requests with a new instance, a
 * MessageBuilder, a RawMessageInfo, the default instance, a shared parser or the byte 1.
 */
package unnamed;

import java.util.List;

public final class ItemCollectionMessage extends GeneratedMessage {
  private static volatile MessageParser PARSER;
  private static final ItemCollectionMessage DEFAULT_INSTANCE = new ItemCollectionMessage();
  // Field names are resolved by reflection through the message info.
  private int zze;
  private int zzf;
  private boolean zzi;
  private boolean zzj;
  private ProtobufList zzg = ProtoListImpl.EMPTY;
  private ProtobufList zzh = ProtoListImpl.EMPTY;

  static {
    GeneratedMessage.registerDefaultInstance(
      ItemCollectionMessage.class, DEFAULT_INSTANCE);
  }

  public static void setSecondaryItem(
      ItemCollectionMessage instance, int index, SecondaryItemMessage value) {
    ProtobufList tmp = instance.zzh;
    // A list reporting isMutable false is replaced by its GeneratedMessage.mutableCopy and stored
    // back before set, so later calls on the same list skip the copy.
    if (!((BaseProtoList) tmp).isMutable) {
      instance.zzh =
          GeneratedMessage.mutableCopy(tmp);
    }
    instance.zzh.set(index, value);
  }

  public static void setItem(
      ItemCollectionMessage instance, int index, ItemMessage value) {
    ProtobufList tmp = instance.zzg;
    if (!((BaseProtoList) tmp).isMutable) {
      instance.zzg =
          GeneratedMessage.mutableCopy(tmp);
    }
    instance.zzg.set(index, value);
  }

  @Override
  public final Object dynamicMethod(int method) {
    // The case number comes from MessageMethodMap.ordinalMap at method - 1, so method must be at
    // least 1; a mapped value of 0 or above 7 falls to the default branch.
    switch (MessageMethodMap.ordinalMap[method - 1]) {
      case 1: {
        return new ItemCollectionMessage();
      }
      case 2: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 3: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            ItemMessage.class,
            "",
            SecondaryItemMessage.class,
            "",
            "",
          };
          return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        // Double-checked locking on the volatile PARSER creates one DefaultMessageParser that all
        // callers share.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ItemCollectionMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultMessageParser(7);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6: {
        return (byte) 1;
      }
      case 7:
        break;
      default:
        ErrorReporter.reportUnsupported();
        break;
    }
    return null;
  }

  public final int getVersion() {
    // This is read whether or not hasVersion is true, and a fresh instance returns 0.
    return zzf;
  }

  public final SecondaryItemMessage getSecondaryItem(int index) {
    return (SecondaryItemMessage) zzh.get(index);
  }

  public final int getSecondaryItemCount() {
    return zzh.size();
  }

  public final ItemMessage getItem(int index) {
    return (ItemMessage) zzg.get(index);
  }

  public final int getItemCount() {
    return zzg.size();
  }

  public final List getSecondaryItemList() {
    return zzh;
  }

  public final List getItemList() {
    return zzg;
  }

  public final boolean hasVersion() {
    return (zze & 1) != 0;
  }
}
