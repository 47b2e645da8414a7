#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aars, puts their classes into target/classes, rewrites the few that still
# name the old support library to AndroidX, and links R and target/resources.ap_ with aapt.
set -euo pipefail
T=${BUILD_DIR:-target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
TARGET_SDK=${TARGET_SDK:-34}
mkdir -p $T/classes $T/aar $T/generated-sources/r

# 1. unpack each AAR once
for aar in $(find $T/aars -name '*.aar' | sort); do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  jars=$(ls "$dir"/classes.jar "$dir"/libs/*.jar 2>/dev/null || true)
  for jar in $jars; do
    if unzip -l "$jar" >/dev/null 2>&1 && [ -n "$(unzip -p "$jar" '*.class' 2>/dev/null | grep -a -m1 -o 'android/support/' || true)" ]; then
      java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process build/support-to-androidx.rules "$jar" "$jar.x" && mv "$jar.x" "$jar"
    fi
    unzip -q -o "$jar" -x 'META-INF/*' -d $T/classes
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/<id name=/<item type="id" name=/g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' \( -path '*layout*' -o -path '*/xml*' -o -path '*menu*' \) -exec sed -i 's/="@id\//="@+id\//g' {} +
  fi
  touch "$dir/.done"
done

# 2. link the app's resources with every AAR's
stamp=$T/resources.stamp
newest=$(find src/main/res src/main/assets src/main/AndroidManifest.xml $T/aar -newer $stamp 2>/dev/null | head -1 || true)
if [ ! -f $stamp ] || [ -n "$newest" ] || [ ! -f $T/resources.ap_ ]; then
  args=(-S src/main/res)
  pkgs=()
  for dir in $(ls -d $T/aar/*/ | sort); do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -d "$dir/res" ] && pkgs+=("$p")
  done
  extra=$(IFS=:; echo "${pkgs[*]}")
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  "$AAPT" package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version "$TARGET_SDK" \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" "${args[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
  touch $stamp
fi

# 3. the native AI SDK stand-in (stubs/native), which JNA loads from $T/native (jna.library.path)
so=$T/native/libtorreren_tubo.so
if [ ! -f $so ] || [ stubs/native/torreren_tubo.c -nt $so ]; then
  mkdir -p $T/native
  ${CC:-gcc} -O2 -shared -fPIC -o $so stubs/native/torreren_tubo.c -lm
fi
