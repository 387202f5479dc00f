#!/usr/bin/env bash
# Unzips the support aars (classes into target/classes, res for aapt), then makes R and the
# resource apk that Robolectric reads. Arguments: framework-res.apk, the apk to write.
set -euo pipefail
framework=$1 apk=$2
mkdir -p target/classes target/aar target/generated-sources/r
res=() packages=()
for aar in target/aars/*.aar; do
  name=$(basename "$aar" .aar) dir=target/aar/$name
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  case $name in
    androidx.test.*) cp "$dir/classes.jar" "target/aars/$name.jar" ;;
    *) [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d target/classes ;;
  esac
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && [ "${name#androidx.test.}" = "$name" ]; then
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$framework" --extra-packages "$extra" -J target/generated-sources/r -F "$apk"
