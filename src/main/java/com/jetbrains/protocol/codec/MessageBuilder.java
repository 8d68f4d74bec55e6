/*
 * Combines a header and a body codec into one Record. encode derives three masked keys from its
 * arguments and builds a Block from the first. It adds the header and then the body with the same
 * part parameters, then wraps the block with the record parameters.
 */
package com.jetbrains.protocol.codec;

import com.jetbrains.stream.AbstractStreamCodec;
import com.jetbrains.stream.Block;
import com.jetbrains.base.core.runtime.util.stream.Codec;
import com.jetbrains.stream.Header;
import com.jetbrains.stream.Record;

public class MessageBuilder extends Codec implements Encodable {
   private Header headerPart;
   private AbstractStreamCodec bodyPart;
   private static String[] stringTable;

   public MessageBuilder(Header header, AbstractStreamCodec body) {
      this.headerPart = header;
      this.bodyPart = body;
   }

   public static void setStringTable(String[] table) {
      stringTable = table;
   }

   public static String[] getStringTable() {
      return stringTable;
   }

   @Override
   public AbstractStreamCodec encode(char high, int middle, char low) {
      // the three arguments form one 48-bit key that is split into the parameters below
      long packed = (long)high << 48 | (long)middle << 32 >>> 16 | (long)low << 48 >>> 48;
      // In the record key, the top 16 bits and the next 16 bits become two chars and the low 32
      // bits an int. The block key gives its top 32 bits, a 24-bit middle from bits 8 to 31, and
      // the low byte.
      long recordKey = packed ^ 0x3c9fe32bc9b4L;
      int recordFirst = (int)(recordKey >>> 48);
      int recordSecond = (int)(recordKey << 16 >>> 48);
      int recordWord = (int)(recordKey << 32 >>> 32);
      long blockKey = packed ^ 0x2d186b3893f1L;
      int blockWord = (int)(blockKey >>> 32);
      int blockMiddle = (int)(blockKey << 32 >>> 40);
      int blockByte = (int)(blockKey << 56 >>> 56);
      long partKey = packed ^ 0x6889840b3888L;
      int partWord = (int)(partKey >>> 32);
      int partChar = (int)(partKey << 32 >>> 48);
      int partShort = (int)(partKey << 48 >>> 48);
      Block block = new Block(2, blockWord, blockMiddle, (byte)blockByte);
      block.add(partWord, (char)partChar, (short)partShort, this.headerPart);
      block.add(partWord, (char)partChar, (short)partShort, this.bodyPart);
      return new Record(block, (char)recordFirst, (char)recordSecond, recordWord);
   }

   static {
      // A table that is already set is replaced by a fresh three-slot array, while a null table
      // stays null.
      if(getStringTable() != null) {
         setStringTable(new String[3]);
      }

   }
}
