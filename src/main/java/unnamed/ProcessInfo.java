/*
 * Caches two facts about the running process in static fields, each worked out on first request.
 * The process name comes from Application.getProcessName on API 28 and up, and otherwise from the
 * first line of /proc/<pid>/cmdline; if that read fails, the field stays null and the next call
 * tries again. The isolated flag is cached after its first lookup, including the false fallback
 * used when reflection fails.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.google.android.gms.internal.common.zzac;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public abstract class ProcessInfo {
   public static String processName;
   public static int processId = 0;
   public static Boolean isolatedCache;

   public static String getProcessName() {
      if (processName == null) {
         if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
         } else {
            int procId = processId;
            // A processId of 0 means the pid has not been read yet; it is stored so that later
            // calls skip myPid.
            if (procId == 0) {
               procId = processId = android.os.Process.myPid();
            }

            String name = null;
            if (procId > 0) {
               BufferedReader reader = null;
   
               try {
                  StringBuilder sb = new StringBuilder(25);
                  sb.append("/proc/");
                  sb.append(procId);
                  sb.append("/cmdline");
                  String processFileName = sb.toString();
                  // Disk reads are allowed only while the reader opens; the finally block restores
                  // the old policy even if opening fails.
                  StrictMode.ThreadPolicy vmPolicy = StrictMode.allowThreadDiskReads();

                  try {
                     reader = new BufferedReader(new FileReader(processFileName));
                  } finally {
                     StrictMode.setThreadPolicy(vmPolicy);
                  }

                  name = reader.readLine();
                  Preconditions.j(name);
                  // trim also strips trailing NUL characters, since it removes every char up to
                  // U+0020.
                  name = name.trim();
               } catch (IOException ignored) {
               } finally {
                  vz1.a(reader);
               }
            }

            processName = name;
         }
      }

      return processName;
   }

   public static boolean isIsolated() {
      Boolean isolated = isolatedCache;
      if (isolated == null) {
         if (og3.f()) {
            isolated = android.os.Process.isIsolated();
         } else {
            try {
               Object obj = xa6.a(android.os.Process.class, "isIsolated");
               Object[] args = new Object[0];
               if (obj == null) {
                  throw new zzac(kk5.a("expected a non-null reference", args));
               }

               isolated = (Boolean) obj;
            } catch (ReflectiveOperationException e) {
               isolated = false;
            }
         }

         isolatedCache = isolated;
      }

      return isolated;
   }
}
