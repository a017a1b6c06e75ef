#!/bin/sh
# Called by the pom in generate-sources. Unpacks the AARs copied to target/aars,
# puts their classes on the class path (target/classes), runs aapt once to produce
# R.java for the app + every library package and the resource apk, and writes the
# Robolectric build-system config.
set -e
T=target; PKG=calvora.tajiktoenglishtranslator
rm -rf $T/aar $T/generated-sources/r; mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES=""; PKGS=""
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes || true; done
  if [ -d "$d/res" ]; then
    RES="$RES -S $d/res"
    # aapt v1 lacks aapt2's <id name=".."/> shorthand and rejects a format on android:* attrs
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
  fi
  if [ -s "$d/R.txt" ]; then   # library code references its own R class -> have aapt generate it
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
# aapt v1 cannot forward-reference @id/x before its @+id/x: predeclare every @+id
mkdir -p $T/ids/values
{ echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aar/*/res | sort -u |
  sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#'; echo '</resources>'; } > $T/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -S $T/ids \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${PKGS#:}"
B=$(pwd)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$B/src/main/AndroidManifest.xml" "$B/$T/resources.ap_" $PKG > $T/test-classes/com/android/tools/test_config.properties
