#!/bin/sh
# AARs -> class path + aapt (v1) resource link + Robolectric test_config.properties.
# usage: android-res.sh <project.basedir> <project.build.directory> <app package>
# expects the AARs copied by maven-dependency-plugin into <build>/aar/main (compile/runtime) and <build>/aar/test
set -eu
base=$1; out=$2; pkg=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen=$out/generated-sources/r
apk=$out/android/resources.ap_
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$gen" "$out/android"

# unzip each AAR into a directory of its own
for aar in "$out"/aar/main/*.aar "$out"/aar/test/*.aar; do
  if [ -f "$aar" ]; then rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"; fi
done

# aapt v1 does not know <id name=".."/> (newer AARs): write them as <item type="id" ../>
for values in "$out"/aar/main/*/res/values/values.xml; do
  if [ -f "$values" ]; then sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$values"; fi
done

# aapt v1 needs ids declared before a layout refers to them with @id (Material 1.4's time picker does), and
# Material's time picker uses ConstraintLayout 2's barrierMargin: declare both in a generated overlay
compat=$out/android/aapt-compat/res/values
mkdir -p "$compat"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$out"/aar/main/*/res/layout*/*.xml 2>/dev/null | grep -o '@+id/[A-Za-z0-9_]*' | sed 's|@+id/||' | sort -u | sed 's|.*|    <item type="id" name="&"/>|'
  echo '    <attr name="barrierMargin" format="dimension"/>'; echo '</resources>'; } > "$compat/aapt_compat.xml"

# (2) classes.jar + libs/*.jar: main AARs -> target/classes (compile + test class path),
#     test-only AARs (androidx.test:monitor, espresso-idling-resource) -> target/test-classes
for pair in main:classes test:test-classes; do
  for jar in "$out/aar/${pair%%:*}"/*/classes.jar "$out/aar/${pair%%:*}"/*/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out/${pair#*:}"; fi
  done
done
rm -f "$out/classes/META-INF/MANIFEST.MF" "$out/test-classes/META-INF/MANIFEST.MF"

# (3) one aapt run: app res first (first -S wins), then every AAR res dir as auto-added overlay;
#     R.java for the app package and, via --extra-packages, for every AAR package
set -- -S "$base/src/main/res"
extra=unnamed
for dir in "$out"/aar/main/*/; do
  dir=${dir%/}
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$p" ] && [ "$p" != "$pkg" ]; then extra="$extra${extra:+:}$p"; fi
  if [ -d "$dir/res" ]; then set -- "$@" -S "$dir/res"; fi
done
set -- "$@" -S "$out/android/aapt-compat/res"
rm -f "$apk"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "$@" --extra-packages "$extra" -J "$gen" -F "$apk"

# R2 (butterknife's constant copy of R) for the app package
sed 's/public final class R {/public final class R2 {/' "$gen/$(echo "$pkg" | tr . /)/R.java" > "$gen/$(echo "$pkg" | tr . /)/R2.java"

# (4) Robolectric (binary resources) reads this from the test class path
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
