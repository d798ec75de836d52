#!/usr/bin/env bash
# Android build steps Maven has no plugin for here (called by the pom in generate-sources):
# unpacks the AARs, builds the sample database from its SQL, and runs Debian's aapt to make R.java
# (app and library packages) and the resources APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r" "$T/assets" "$T/test-aar-classes"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/assets/databases" "$T/test-aar-classes"

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 wants <item type="id"> where some libraries write <id name="x"/>
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# AARs only the tests use (androidx.test, which Robolectric brings)
for aar in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  dir="$T/aar/test-$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/test-aar-classes" -x 'META-INF/*'
done

cp -r src/main/assets/. "$T/assets/"
rm -f "$T/assets/databases/bestenglishstories2019c.sqlite"
sqlite3 "$T/assets/databases/bestenglishstories2019c.sqlite" < src/main/sql/bestenglishstories2019c.sql

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -A "$T/assets" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$T/resources.ap_"
