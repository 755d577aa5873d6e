/*
 * Decodes an 84-bit compressed barcode payload into text. It reads a GTIN from bit 8, and a 20-bit
 * weight from bit 48 whose top digit is written next to the weight identifier. A 16-bit date from
 * bit 68 is written as YYMMDD after the date identifier.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class DateAndWeightDecoder extends AbstractWeightDecoder {
   public final String weightIdentifier;
   public final String dateIdentifier;

   public DateAndWeightDecoder(EncodedBits information, String weightIdentifier, String dateIdentifier) {
      super(information);
      this.dateIdentifier = dateIdentifier;
      this.weightIdentifier = weightIdentifier;
   }

   @Override
   public String parseInformation() throws NotFoundException {
      // Any other payload size throws NotFoundException.
      if (getInformation().getSize() != 84) {
         throw NotFoundException.getNotFoundInstance();
      } else {
         StringBuilder buf = new StringBuilder();
         this.encodeCompressedGtin(buf, 8);
         this.encodeCompressedWeight(buf, 48, 20);
         this.appendDate(buf, 68);
         return buf.toString();
      }
   }

   @Override
   public void addWeightCode(StringBuilder buf, int weight) {
      buf.append('(');
      buf.append(this.weightIdentifier);
      buf.append(weight / 100000);
      buf.append(')');
   }

   @Override
   public int checkWeight(int weight) {
      return weight % 100000;
   }

   public final void appendDate(StringBuilder buf, int offset) {
      int value = this.getGeneralDecoder().extractNumericValue(offset, 16);
      // 38400 marks an absent date
      if (value != 38400) {
         buf.append('(');
         buf.append(this.dateIdentifier);
         buf.append(')');
         // Example: 1000 gives day 8 and leaves 31, which gives month 8 and year 2, written as
         // 020808.
         int day = value % 32;
         value /= 32;
         int month = value % 12 + 1;
         value /= 12;
         if (value / 10 == 0) {
            buf.append('0');
         }

         buf.append(value);
         if (month / 10 == 0) {
            buf.append('0');
         }

         buf.append(month);
         if (day / 10 == 0) {
            buf.append('0');
         }

         buf.append(day);
      }
   }
}
